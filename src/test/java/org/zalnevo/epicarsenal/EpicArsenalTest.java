/*
 * Exercises the mod against the stub libraries. The @BeforeAll loads a sample gun pack, deletes
 * the common config and starts the example harness on target/test-config. The helpers build server
 * or client player patches holding given item ids, post Forge events and call private mixin
 * handlers by reflection. Tests share static state (the config file, GunCapability's style cache,
 * the Minecraft and camera singletons), so several of them clear or restore it.
 */
package org.zalnevo.epicarsenal;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunMeleeEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.tacz.guns.api.event.common.GunShootEvent;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.resource.index.CommonGunIndex;

import example.EpicArsenalExample;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.zalnevo.epicarsenal.epicfight.EpicArsenalAnimations;
import org.zalnevo.epicarsenal.epicfight.GunStyles;
import org.zalnevo.epicarsenal.epicfight.item.GunCapability;
import org.zalnevo.epicarsenal.epicfight.item.ThrowableCapability;
import org.zalnevo.epicarsenal.mixin.LocalPlayerAimMixin;
import org.zalnevo.epicarsenal.mixin.LocalPlayerInspectMixin;
import org.zalnevo.epicarsenal.mixin.PlayerAnimatorCompatMixin;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.client.camera.EpicFightCameraAPI;
import yesman.epicfight.api.client.event.EpicFightClientHooks;
import yesman.epicfight.api.client.event.types.BuildCameraTransform;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

import static yesman.epicfight.api.animation.LivingMotions.*;
import static org.zalnevo.epicarsenal.epicfight.EpicArsenalAnimations.*;

class EpicArsenalTest {
    static final Path CONFIG = Path.of("target/test-config");
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    @BeforeAll
    static void start() throws Exception {
        // Gun data for the ids used below comes from this pack; an id not in it, such as
        // example:missing in gunNumbers, gets fallback numbers.
        CommonGunIndex.loadPack(Path.of("stubs/example/sample-gunpack.json"));
        // With the old file gone, start writes a fresh default config, which
        // editedConfigMovesAGunToAnotherStyle later reads and restores.
        Files.deleteIfExists(CONFIG.resolve("epic_arsenal-common.toml"));
        EpicArsenalExample.start(CONFIG);
    }

    static List<ItemStack> stacks(String... ids) {
        return Stream.of(ids).map(EpicArsenalExample::stack).toList();
    }

    /**
     * Level(false) gives a server-side player and Level(true) in local a client-side one; the
     * event test relies on that split.
     */
    static PlayerPatch<Player> server(String... items) {
        return EpicArsenalExample.player(new Player(new Level(false)), stacks(items));
    }

    static PlayerPatch<LocalPlayer> local(String... items) {
        PlayerPatch<LocalPlayer> patch = EpicArsenalExample.player(new LocalPlayer(new Level(true)), stacks(items));
        // Each call replaces the client's current player; CameraSetupEvent reads this field, and
        // the crosshair test sets it back to null.
        Minecraft.m_91087_().f_91074_ = patch.getOriginal();
        return patch;
    }

    /**
     * Capability of the held stack; null for an item without one, as the stick shows.
     */
    static CapabilityItem capability(PlayerPatch<?> patch) {
        return EpicFightCapabilities.getItemStackCapability(patch.getOriginal().m_21205_());
    }

    /**
     * Forge's post returns true when a listener cancelled the event.
     */
    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    static Object call(Object target, Class<?> type, String method, Object... args) throws Exception {
        // Matches by name only, so any method called through here must have a unique name in its
        // class; setAccessible allows private handlers.
        Method found = Stream.of(type.getDeclaredMethods()).filter(m -> m.getName().equals(method)).findFirst().orElseThrow();
        found.setAccessible(true);
        // target is null for static handlers, as with PlayerAnimatorCompatMixin.
        return found.invoke(target, args);
    }

    @Test
    void editedConfigMovesAGunToAnotherStyle() throws Exception {
        Path file = CONFIG.resolve("epic_arsenal-common.toml");
        String defaults = Files.readString(file);
        assertTrue(defaults.contains("#步枪类"));
        // Moves tacz:ak47 from its default list to the head of the shotgun list; the first replace
        // only matches when the id is followed by a comma and a space.
        Files.writeString(file, defaults.replace("\"tacz:ak47\", ", "").replace("shotgun = [", "shotgun = [\"tacz:ak47\", "));
        try {
            EpicArsenalExample.context.loadConfigs(CONFIG);
            // getGunStyle caches its results in this map, so without clearing it the ak47's
            // earlier style would come back.
            GunCapability.gunCapabilityStylesMap.clear();
            assertEquals(GunStyles.SHOTGUN, GunCapability.getGunStyle(EpicArsenalExample.stack("tacz:ak47")));
        } finally {
            Files.writeString(file, defaults);
            EpicArsenalExample.context.loadConfigs(CONFIG);
            GunCapability.gunCapabilityStylesMap.clear();
        }
    }

    @Test
    void gunStyleRules() {
        // Cleared so results come from the config and gun type, not from entries left by earlier
        // tests.
        GunCapability.gunCapabilityStylesMap.clear();
        // sfms:inf_x is a pistol by type and a dual pistol by config
        assertEquals(GunStyles.DUAL_PISTOL, GunCapability.getGunStyle(EpicArsenalExample.stack("sfms:inf_x")));
        // A cached entry wins over the config: once LAUNCHER is stored for sfms:inf_x, that is
        // what getGunStyle returns.
        GunCapability.gunCapabilityStylesMap.put("sfms:inf_x", GunStyles.LAUNCHER);
        assertEquals(GunStyles.LAUNCHER, GunCapability.getGunStyle(EpicArsenalExample.stack("sfms:inf_x")));
        assertEquals(GunStyles.PISTOL, GunCapability.getGunStyle(EpicArsenalExample.stack("example:smg")));
        // getGunStyle stored its result, PISTOL, in the cache.
        assertEquals(GunStyles.PISTOL, GunCapability.gunCapabilityStylesMap.get("example:smg"));
        assertEquals(GunStyles.RIFLE, GunCapability.getGunStyle(EpicArsenalExample.stack("example:flare_gun")));
        // Items matching nothing else, a plain stick included, come out as RIFLE rather than null.
        assertEquals(GunStyles.RIFLE, GunCapability.getGunStyle(EpicArsenalExample.stack("minecraft:stick")));
        GunCapability.gunCapabilityStylesMap.clear();
    }

    @Test
    void presetsGiveTheHeldStylesAnimations() throws Exception {
        PlayerPatch<Player> shotgun = server("tacz:m870");
        CapabilityItem gun = capability(shotgun);
        assertInstanceOf(GunCapability.class, gun);
        assertEquals(GunStyles.SHOTGUN, gun.getStyle(shotgun));
        // WALK and SNEAK use the aim pose, RUN and JUMP the hold pose, and DIGGING plays the melee
        // animation.
        assertEquals(Map.of(IDLE, SHOTGUN_IDLE, KNEEL, SHOTGUN_KNEEL, WALK, SHOTGUN_AIM, RUN, SHOTGUN_HOLD, JUMP, SHOTGUN_HOLD, SNEAK, SHOTGUN_AIM,
                AIM, SHOTGUN_AIM, RELOAD, SHOTGUN_RELOAD, SHOT, SHOTGUN_SHOOT, DIGGING, SHOTGUN_MELEE), gun.getLivingMotionModifier(shotgun, MAIN));
        PlayerPatch<Player> snowball = server("minecraft:snowball");
        assertInstanceOf(ThrowableCapability.class, capability(snowball));
        assertEquals(Map.of(AIM, THROWABLE_AIM, SHOT, THROWABLE_SHOOT, RELOAD, THROWABLE_PIN), capability(snowball).getLivingMotionModifier(snowball, MAIN));
        // A stick gets no capability, even though getGunStyle still gives it a style.
        assertNull(capability(server("minecraft:stick")));

        assertEquals("epic_arsenal:biped/bolt_action/kneel", BOLT_ACTION_KNEEL.registryName().toString());
        Field[] fields = EpicArsenalAnimations.class.getFields();
        // 8 styles × 7 actions + 3 throwable animations = 59 public fields.
        assertEquals(59, fields.length);
        for (Field field : fields) {
            AnimationAccessor<?> animation = (AnimationAccessor<?>) field.get(null);
            // The field name doubles as the failure message, so a mismatched loop flag names its
            // field.
            assertEquals(field.getName().matches(".*_(IDLE|KNEEL|AIM|HOLD)"), animation.get().isRepeat(), field.getName());
            animation.get().loadClip();
        }
    }

    @Test
    void livingMotionFollowsTheGunAndTheThrowable() {
        PlayerPatch<Player> patch = server("tacz:ak47");
        Player player = patch.getOriginal();
        CapabilityItem gun = capability(patch);
        // Each line below adds a state on top of the last, showing the order of precedence:
        // nothing set gives null, aiming gives AIM, a shoot cooldown of 50 beats aiming with SHOT,
        // and a reload countdown of 900 beats both with RELOAD.
        assertNull(gun.getLivingMotion(patch, MAIN));
        player.aiming = true;
        assertEquals(AIM, gun.getLivingMotion(patch, MAIN));
        player.shootCoolDown = 50;
        assertEquals(SHOT, gun.getLivingMotion(patch, MAIN));
        player.reloadState.countDown = 900;
        assertEquals(RELOAD, gun.getLivingMotion(patch, MAIN));

        PlayerPatch<Player> thrower = server("minecraft:snowball");
        CapabilityItem throwable = capability(thrower);
        // Use ticks remaining: 21 gives AIM, 20 and 1 give RELOAD (the pin), and 0 gives no
        // motion, so the switch lies between 21 and 20.
        int[] ticks = { 21, 20, 1, 0 };
        Object[] motions = { AIM, RELOAD, RELOAD, null };
        for (int i = 0; i < ticks.length; i++) {
            thrower.getOriginal().useItemRemaining = ticks[i];
            assertEquals(motions[i], throwable.getLivingMotion(thrower, MAIN), "use ticks " + ticks[i]);
        }
    }

    @Test
    void gunEventsPlayTheStylesAnimationOnTheServer() {
        PlayerPatch<Player> server = server("tacz:ak47");
        PlayerPatch<LocalPlayer> client = local("tacz:ak47");
        // Each of the four events is posted once per side while the patch is idle; the loop then
        // marks the patch in action for the checks below.
        for (PlayerPatch<?> patch : List.of(server, client)) {
            assertFalse(post(new GunFireEvent(patch.getOriginal())));
            assertFalse(post(new GunReloadEvent(patch.getOriginal())));
            assertFalse(post(new GunMeleeEvent(patch.getOriginal())));
            assertFalse(post(new GunShootEvent(patch.getOriginal())));
            patch.inaction = true;
        }
        // The server plays one animation each for fire, reload and melee, in that order; the shoot
        // event plays nothing, and the client plays nothing at all.
        assertEquals(List.of(RIFLE_SHOOT, RIFLE_RELOAD, RIFLE_MELEE), server.played);
        assertEquals(List.of(), client.played);

        // in an action: cancelled on the server, left alone on a client, but for the shot
        for (Function<LivingEntity, Event> event : List.<Function<LivingEntity, Event>>of(GunFireEvent::new, GunReloadEvent::new, GunMeleeEvent::new)) {
            assertTrue(post(event.apply(server.getOriginal())));
            assertFalse(post(event.apply(client.getOriginal())));
        }
        // Cancelled events play nothing, so the count stays at three.
        assertEquals(3, server.played.size());
        assertTrue(post(new GunShootEvent(server.getOriginal())));
        // The shoot event is cancelled on both sides while in an action.
        assertTrue(post(new GunShootEvent(client.getOriginal())));
    }

    @Test
    void crosshairIsHiddenOnlyWithAGun() {
        local("tacz:ak47");
        // Only the crosshair overlay is cancelled, and only while the current player holds a gun;
        // a stick or a null player leaves it drawn.
        assertTrue(post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.CROSSHAIR.type())));
        assertFalse(post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.HOTBAR.type())));
        local("minecraft:stick");
        assertFalse(post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.CROSSHAIR.type())));
        Minecraft.m_91087_().f_91074_ = null;
        assertFalse(post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.CROSSHAIR.type())));
    }

    @Test
    void renderersDrawHeldAndHolsteredItems() {
        assertTrue(ClientEngine.getInstance().renderEngine.itemRendererTypes.keySet().containsAll(
                List.of(new ResourceLocation("epic_arsenal:gun_item"), new ResourceLocation("epic_arsenal:throwable_item"))));
        // Slot order decides the spots: slot 0 is held, slot 1's copy takes the dual spot, the
        // ak47 claims the rifle spot so the awp draws nothing, and the stick has no arsenal
        // renderer.
        PlayerPatch<LocalPlayer> patch = local("sfms:inf_x", "sfms:inf_x", "tacz:ak47", "tacz:ai_awp", "tacz:glock_17", "minecraft:snowball", "minecraft:stick");
        ItemStack held = patch.getOriginal().m_21205_();
        List<ItemInHandRenderer.Draw> draws = Minecraft.m_91087_().itemInHandRenderer.draws;
        // The draw list lives on the Minecraft singleton, so earlier tests' draws are cleared
        // first.
        draws.clear();
        ClientEngine.getInstance().renderEngine.getItemRenderer(held).renderItemInHand(held, patch, MAIN, Armatures.BIPED.getRestPoses(), new MultiBufferSource() {}, new PoseStack(), 0, 0);
        // in hand, the second copy at its (empty) dual spot, the rifle spot (the ak47 before the awp), the pistol spot,
        // the throwable at the torso, the off-hand copy
        assertEquals(List.of("sfms:inf_x -0.35 0.80 -0.10", "sfms:inf_x 0.00 1.10 0.00", "tacz:ak47 0.00 1.10 0.20", "tacz:glock_17 -0.05 0.83 0.00", "minecraft:snowball 0.24 0.85 0.15", "sfms:inf_x 0.35 0.80 -0.10"),
                draws.stream().map(draw -> String.format("%s %.2f %.2f %.2f", draw.stack().m_41784_().getOrDefault("GunId", draw.stack().m_41720_().id), draw.at().x, draw.at().y, draw.at().z)).toList());
    }

    @Test
    void cameraHookTurnsAnAimingPlayerToTheCamera() {
        EpicFightCameraAPI camera = EpicFightCameraAPI.getInstance();
        camera.cameraYRot = 90;
        camera.cameraXRot = 15;
        // The first three posts must turn no one: an aiming stick in TPS mode, a gun that is not
        // aiming, then an aiming gun outside TPS mode.
        LocalPlayer stick = local("minecraft:stick").getOriginal();
        stick.aiming = true;
        camera.tpsMode = true;
        EpicFightClientHooks.Camera.BUILD_TRANSFORM_POST.post(new BuildCameraTransform.Post(camera));
        LocalPlayer gunner = local("tacz:ak47").getOriginal();
        EpicFightClientHooks.Camera.BUILD_TRANSFORM_POST.post(new BuildCameraTransform.Post(camera));
        gunner.aiming = true;
        camera.tpsMode = false;
        EpicFightClientHooks.Camera.BUILD_TRANSFORM_POST.post(new BuildCameraTransform.Post(camera));
        assertEquals(List.of(0F, 0F, 0F, 0F), List.of(stick.m_146908_(), stick.m_146909_(), gunner.m_146908_(), gunner.m_146909_()));
        camera.tpsMode = true;
        EpicFightClientHooks.Camera.BUILD_TRANSFORM_POST.post(new BuildCameraTransform.Post(camera));
        // Only with gun, aim and TPS mode together does the player take the camera's 90 / 15
        // rotation.
        assertEquals(List.of(90F, 15F), List.of(gunner.m_146908_(), gunner.m_146909_()));
    }

    @Test
    void mixinsSwapTheCameraAndSilencePlayerAnimator() throws Exception {
        var options = Minecraft.m_91087_().f_91066_;
        // The awp in slot 0 is the scoped gun; the ak47 in slot 1 is selected later to show that a
        // lower zoom leaves the camera alone.
        LocalPlayer scoped = local("tacz:ai_awp", "tacz:ak47").getOriginal();
        LocalPlayerAimMixin aim = new LocalPlayerAimMixin();
        Field player = LocalPlayerAimMixin.class.getDeclaredField("player");
        player.setAccessible(true);
        // The mixin's player field is private, so it is injected by reflection.
        player.set(aim, scoped);
        options.m_92157_(CameraType.THIRD_PERSON_BACK);
        // Aiming the awp in third person switches to first person and tags the player with
        // arse_change; releasing switches back and removes the tag.
        call(aim, LocalPlayerAimMixin.class, "aim", true, new CallbackInfo());
        assertEquals(CameraType.FIRST_PERSON, options.m_92176_());
        assertTrue(scoped.m_19880_().contains("arse_change"));
        call(aim, LocalPlayerAimMixin.class, "aim", false, new CallbackInfo());
        assertEquals(CameraType.THIRD_PERSON_BACK, options.m_92176_());
        assertFalse(scoped.m_19880_().contains("arse_change"));
        scoped.m_150109_().f_35977_ = 1; // zoom 1.5
        call(aim, LocalPlayerAimMixin.class, "aim", true, new CallbackInfo());
        assertEquals(CameraType.THIRD_PERSON_BACK, options.m_92176_());
        options.m_92157_(CameraType.FIRST_PERSON);
        // With no tag set, releasing aim leaves the player's own first-person choice in place.
        call(aim, LocalPlayerAimMixin.class, "aim", false, new CallbackInfo());
        assertEquals(CameraType.FIRST_PERSON, options.m_92176_());

        LocalPlayerInspectMixin inspect = new LocalPlayerInspectMixin();
        Field inspector = LocalPlayerInspectMixin.class.getDeclaredField("player");
        inspector.setAccessible(true);
        inspector.set(inspect, scoped);
        options.m_92157_(CameraType.THIRD_PERSON_BACK);
        call(inspect, LocalPlayerInspectMixin.class, "inspect", new CallbackInfo());
        assertEquals(CameraType.FIRST_PERSON, options.m_92176_());
        // remove returning true proves inspect added the tag, and it also clears the tag for later
        // checks.
        assertTrue(scoped.m_19880_().remove("arse_change"));

        CallbackInfo play = new CallbackInfo();
        // Both compat handlers are static: playAnimation's callback gets cancelled, and
        // isInstalled is forced to return false.
        call(null, PlayerAnimatorCompatMixin.class, "playAnimation", scoped, null, 0F, play);
        assertTrue(play.isCancelled());
        CallbackInfoReturnable<Boolean> installed = new CallbackInfoReturnable<>();
        call(null, PlayerAnimatorCompatMixin.class, "isInstalled", installed);
        assertTrue(installed.isCancelled());
        assertEquals(false, installed.getReturnValue());
    }

    @Test
    void gunNumbers() {
        Player player = server("tacz:ak47").getOriginal();
        ItemStack ak = player.m_21205_();
        GunCapability gun = (GunCapability) EpicFightCapabilities.getItemStackCapability(ak);
        // From the sample pack the ak47 fires 10 rounds a second in AUTO; a stick has no fire mode
        // and gives UNKNOWN.
        assertEquals(10.0, gun.getActualFireRatePerSecond(ak, player), 1e-9);
        assertEquals(FireMode.AUTO, gun.getFireMode(ak));
        assertEquals(FireMode.UNKNOWN, gun.getFireMode(EpicArsenalExample.stack("minecraft:stick")));
        ak.m_41784_().put("HasBulletInBarrel", true);
        // Reload takes 2.2 with a round chambered and 2.7 from empty.
        assertEquals(2.2, gun.getReloadTimesFromItem(ak, player), 1e-6);
        ak.m_41784_().put("HasBulletInBarrel", false);
        assertEquals(2.7, gun.getReloadTimesFromItem(ak, player), 1e-6);
        // A gun id with no index falls back to a fire rate of 0 and a reload value of 1.0.
        ak.m_41784_().put("GunId", "example:missing");
        assertEquals(0.0, gun.getActualFireRatePerSecond(ak, player));
        assertEquals(1.0, gun.getReloadTimesFromItem(ak, player));
    }
}

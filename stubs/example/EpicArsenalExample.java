// The hosts' part (Forge, Minecraft, Epic Fight and TaCZ): loads the mod and runs each of its features on the items given.
package example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunMeleeEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.tacz.guns.api.event.common.GunShootEvent;
import com.tacz.guns.item.ModernKineticGunItem;
import com.tacz.guns.resource.index.CommonGunIndex;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.zalnevo.epicarsenal.EpicArsenalConfig;
import org.zalnevo.epicarsenal.EpicArsenalMod;
import org.zalnevo.epicarsenal.client.PerspectiveManager;
import org.zalnevo.epicarsenal.epicfight.EpicArsenalAnimations;
import org.zalnevo.epicarsenal.epicfight.item.EpicArsenalPreset;
import org.zalnevo.epicarsenal.epicfight.item.GunCapability;
import org.zalnevo.epicarsenal.event.ClientEvent;
import org.zalnevo.epicarsenal.event.ForgeEvent;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.client.camera.EpicFightCameraAPI;
import yesman.epicfight.api.client.event.EpicFightClientHooks;
import yesman.epicfight.api.client.event.types.BuildCameraTransform;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class EpicArsenalExample {
    /** The mod's @Mod.EventBusSubscriber classes, as Forge's annotation scan finds them. */
    static final List<Class<?>> SUBSCRIBERS = List.of(EpicArsenalConfig.class, EpicArsenalAnimations.class, EpicArsenalPreset.class, ClientEvent.class, ForgeEvent.class, PerspectiveManager.class);
    public static final ModernKineticGunItem GUN = new ModernKineticGunItem();
    private static final Map<String, Item> ITEMS = new HashMap<>();
    public static FMLJavaModLoadingContext context;

    /** Does Forge's part once: constructs the mod, loads its config, registers its subscribers and posts the MOD-bus events. */
    public static synchronized void start(Path configDir) {
        if (context != null) return;
        context = new FMLJavaModLoadingContext(EpicArsenalMod.MOD_ID);
        new EpicArsenalMod(context);
        context.loadConfigs(configDir);
        EventBus modBus = context.getModEventBus();
        for (Class<?> subscriber : SUBSCRIBERS) {
            // Every listed subscriber is registered, whatever its Dist and modid; Forge registers
            // only those meant for the running side and for this mod.
            boolean onModBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        // Forge posts these MOD-bus events at separate loading stages, and FMLClientSetupEvent
        // only on a physical client; here all four are posted at once in this order.
        modBus.post(new AnimationManager.AnimationRegistryEvent());
        modBus.post(new WeaponCapabilityPresetRegistryEvent(EpicFightCapabilities.WEAPON_PRESETS));
        modBus.post(new PatchedRenderersEvent.RegisterItemRenderer(ClientEngine.getInstance().renderEngine.itemRendererTypes));
        modBus.post(new FMLClientSetupEvent());
    }

    /** As TaCZ: a gun that the pack knows is its gun item with that id; any other id is a plain item. */
    public static ItemStack stack(String id) {
        CommonGunIndex index = CommonGunIndex.get(new ResourceLocation(id));
        if (index == null) return new ItemStack(ITEMS.computeIfAbsent(id, key -> new Item(new ResourceLocation(key))));
        ItemStack gun = new ItemStack(GUN);
        gun.m_41784_().put("GunId", id);
        gun.m_41784_().put("GunFireMode", index.getGunData().getFireModeSet().get(0).name());
        return gun;
    }

    /** A player with its patch, the items in its hotbar and the first in its hand. */
    public static <T extends Player> PlayerPatch<T> player(T player, List<ItemStack> hotbar) {
        for (int slot = 0; slot < hotbar.size(); slot++) player.m_150109_().items[slot] = hotbar.get(slot);
        return new PlayerPatch<>(player);
    }

    public static void main(String[] args) throws Exception {
        CommonGunIndex.loadPack(Path.of(args[0]));
        start(Path.of("config"));
        List<ItemStack> hotbar = List.of(args).subList(1, Math.min(args.length, 10)).stream().map(EpicArsenalExample::stack).toList();
        // Both players are given the same ItemStack objects, so a tag set through one shows in the
        // other; in the game the client and the server each keep their own copies of a stack.
        PlayerPatch<Player> server = player(new Player(new Level(false)), hotbar);
        PlayerPatch<LocalPlayer> local = player(new LocalPlayer(new Level(true)), hotbar);
        Minecraft.m_91087_().f_91074_ = local.getOriginal();
        ItemStack held = server.getOriginal().m_21205_();
        CapabilityItem capability = EpicFightCapabilities.getItemStackCapability(held);
        System.out.println("main hand: " + held);
        if (capability == null) {
            System.out.println("no Epic Fight capability");
        } else {
            System.out.println("style: " + capability.getStyle(server));
            for (LivingMotions motion : LivingMotions.values()) {
                AnimationManager.AnimationAccessor<?> animation = server.getAnimator().getLivingAnimation(motion, null);
                if (animation != null) System.out.println("  " + motion + " -> " + animation);
            }
            Player player = server.getOriginal();
            Map<String, Consumer<Boolean>> states = new LinkedHashMap<>();
            states.put("idle", on -> {});
            states.put("aiming", on -> player.aiming = on);
            states.put("shooting", on -> player.shootCoolDown = on ? 100 : 0);
            states.put("reloading", on -> player.reloadState.countDown = on ? 2000 : -1);
            states.put("30 use ticks left", on -> player.useItemRemaining = on ? 30 : 0);
            states.put("10 use ticks left", on -> player.useItemRemaining = on ? 10 : 0);
            states.forEach((state, set) -> {
                set.accept(true);
                LivingMotion motion = capability.getLivingMotion(server, InteractionHand.MAIN_HAND);
                System.out.println("living motion " + state + ": " + (motion == null ? "the player's own" : motion));
                set.accept(false);
            });
        }
        for (Event event : List.of(new GunFireEvent(server.getOriginal()), new GunReloadEvent(server.getOriginal()), new GunMeleeEvent(server.getOriginal()))) {
            MinecraftForge.EVENT_BUS.post(event);
        }
        System.out.println("fire, reload, melee play on the server: " + server.played);
        server.inaction = true;
        for (Event event : List.of(new GunShootEvent(server.getOriginal()), new GunFireEvent(server.getOriginal()), new GunReloadEvent(server.getOriginal()), new GunMeleeEvent(server.getOriginal()))) {
            System.out.println(event.getClass().getSimpleName() + " in an action cancelled: " + MinecraftForge.EVENT_BUS.post(event));
        }
        System.out.println("crosshair cancelled: " + MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.CROSSHAIR.type())));

        EpicFightCameraAPI camera = EpicFightCameraAPI.getInstance();
        camera.tpsMode = true;
        camera.cameraYRot = 90;
        camera.cameraXRot = 15;
        local.getOriginal().aiming = true;
        System.out.printf("look before the camera hook: yaw %.1f pitch %.1f%n", local.getOriginal().m_146908_(), local.getOriginal().m_146909_());
        EpicFightClientHooks.Camera.BUILD_TRANSFORM_POST.post(new BuildCameraTransform.Post(camera));
        System.out.printf("look after, aiming in third person with the camera at yaw 90 pitch 15: yaw %.1f pitch %.1f%n", local.getOriginal().m_146908_(), local.getOriginal().m_146909_());

        ClientEngine.getInstance().renderEngine.getItemRenderer(held).renderItemInHand(held, local, InteractionHand.MAIN_HAND, Armatures.BIPED.getRestPoses(), new MultiBufferSource() {}, new PoseStack(), 0xF000F0, 0);
        for (ItemInHandRenderer.Draw draw : Minecraft.m_91087_().itemInHandRenderer.draws) {
            System.out.printf("drawn %s (%s%s) at %.2f %.2f %.2f%s%n", draw.stack(), draw.context(), draw.leftHand() ? ", left hand" : "", draw.at().x, draw.at().y, draw.at().z, draw.scale().x == 0 ? ", scaled to nothing" : "");
        }
        if (capability instanceof GunCapability gun) {
            System.out.printf("fire rate %.2f/s, fire mode %s%n", gun.getActualFireRatePerSecond(held, server.getOriginal()), gun.getFireMode(held));
            held.m_41784_().put("HasBulletInBarrel", true);
            double tactical = gun.getReloadTimesFromItem(held, server.getOriginal());
            held.m_41784_().put("HasBulletInBarrel", false);
            System.out.printf("reload %.2f s with a round chambered, %.2f s with none%n", tactical, gun.getReloadTimesFromItem(held, server.getOriginal()));
        }
    }
}

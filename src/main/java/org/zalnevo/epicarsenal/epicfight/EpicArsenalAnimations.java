/*
 * Registers one builder on Epic Fight's animation registry event; when it runs, build creates a
 * static biped animation accessor for every path and stores each in a public static field, so the
 * fields are null until build has run. Each gun style gets the same seven actions under its own
 * folder, and throwables get three. pose adds the biped/ prefix and binds every animation to the
 * biped armature.
 */
package org.zalnevo.epicarsenal.epicfight;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.zalnevo.epicarsenal.EpicArsenalMod;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Armatures;

/**
 * The biped gun animations, filled when Epic Fight collects the mods' animations. Idle, kneel, aim
 * and hold loop; the rest play once.
 */
@Mod.EventBusSubscriber(modid = EpicArsenalMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EpicArsenalAnimations {
    /**
     * 8 styles × 7 actions + 3 throwable animations = 59, the count the test checks through
     * getFields, so any new public field here changes that number.
     */
    public static AnimationManager.AnimationAccessor<StaticAnimation> PISTOL_IDLE, PISTOL_KNEEL, PISTOL_AIM, PISTOL_HOLD, PISTOL_RELOAD, PISTOL_SHOOT, PISTOL_MELEE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> RIFLE_IDLE, RIFLE_KNEEL, RIFLE_AIM, RIFLE_HOLD, RIFLE_RELOAD, RIFLE_SHOOT, RIFLE_MELEE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> SHOTGUN_IDLE, SHOTGUN_KNEEL, SHOTGUN_AIM, SHOTGUN_HOLD, SHOTGUN_RELOAD, SHOTGUN_SHOOT, SHOTGUN_MELEE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> MINIGUN_IDLE, MINIGUN_KNEEL, MINIGUN_AIM, MINIGUN_HOLD, MINIGUN_RELOAD, MINIGUN_SHOOT, MINIGUN_MELEE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> LAUNCHER_IDLE, LAUNCHER_KNEEL, LAUNCHER_AIM, LAUNCHER_HOLD, LAUNCHER_RELOAD, LAUNCHER_SHOOT, LAUNCHER_MELEE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> BOLT_ACTION_IDLE, BOLT_ACTION_KNEEL, BOLT_ACTION_AIM, BOLT_ACTION_HOLD, BOLT_ACTION_RELOAD, BOLT_ACTION_SHOOT, BOLT_ACTION_MELEE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> DUAL_PISTOL_IDLE, DUAL_PISTOL_KNEEL, DUAL_PISTOL_AIM, DUAL_PISTOL_HOLD, DUAL_PISTOL_RELOAD, DUAL_PISTOL_SHOOT, DUAL_PISTOL_MELEE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> DUAL_RIFLE_IDLE, DUAL_RIFLE_KNEEL, DUAL_RIFLE_AIM, DUAL_RIFLE_HOLD, DUAL_RIFLE_RELOAD, DUAL_RIFLE_SHOOT, DUAL_RIFLE_MELEE;
    /**
     * Throwables have no idle, kneel, hold or melee pose; of these three only aim loops.
     */
    public static AnimationManager.AnimationAccessor<StaticAnimation> THROWABLE_AIM, THROWABLE_SHOOT, THROWABLE_PIN;

    /**
     * Fires on the mod event bus, as chosen by the subscriber annotation above.
     */
    @SubscribeEvent
    public static void registerAnimations(AnimationManager.AnimationRegistryEvent event) {
        // Hands over the builder only; every accessor gets the mod id as its namespace, for
        // example epic_arsenal:biped/bolt_action/kneel, as the test checks.
        event.newBuilder(EpicArsenalMod.MOD_ID, EpicArsenalAnimations::build);
    }

    /**
     * The loop flag follows the name: idle, kneel, aim and hold are true, while reload, shoot,
     * melee and pin are false. The test compares each flag with whether the field name ends in
     * _IDLE, _KNEEL, _AIM or _HOLD, so a new field must keep its name and flag in step.
     */
    private static void build(AnimationManager.AnimationBuilder builder) {
        PISTOL_IDLE = pose(builder, "pistol/idle", true);
        PISTOL_KNEEL = pose(builder, "pistol/kneel", true);
        PISTOL_AIM = pose(builder, "pistol/aim", true);
        PISTOL_HOLD = pose(builder, "pistol/hold", true);
        PISTOL_RELOAD = pose(builder, "pistol/reload", false);
        PISTOL_SHOOT = pose(builder, "pistol/shoot", false);
        PISTOL_MELEE = pose(builder, "pistol/melee", false);
        RIFLE_IDLE = pose(builder, "rifle/idle", true);
        RIFLE_KNEEL = pose(builder, "rifle/kneel", true);
        RIFLE_AIM = pose(builder, "rifle/aim", true);
        RIFLE_HOLD = pose(builder, "rifle/hold", true);
        RIFLE_RELOAD = pose(builder, "rifle/reload", false);
        RIFLE_SHOOT = pose(builder, "rifle/shoot", false);
        RIFLE_MELEE = pose(builder, "rifle/melee", false);
        SHOTGUN_IDLE = pose(builder, "shotgun/idle", true);
        SHOTGUN_KNEEL = pose(builder, "shotgun/kneel", true);
        SHOTGUN_AIM = pose(builder, "shotgun/aim", true);
        SHOTGUN_HOLD = pose(builder, "shotgun/hold", true);
        SHOTGUN_RELOAD = pose(builder, "shotgun/reload", false);
        SHOTGUN_SHOOT = pose(builder, "shotgun/shoot", false);
        SHOTGUN_MELEE = pose(builder, "shotgun/melee", false);
        MINIGUN_IDLE = pose(builder, "minigun/idle", true);
        MINIGUN_KNEEL = pose(builder, "minigun/kneel", true);
        MINIGUN_AIM = pose(builder, "minigun/aim", true);
        MINIGUN_HOLD = pose(builder, "minigun/hold", true);
        MINIGUN_RELOAD = pose(builder, "minigun/reload", false);
        MINIGUN_SHOOT = pose(builder, "minigun/shoot", false);
        MINIGUN_MELEE = pose(builder, "minigun/melee", false);
        LAUNCHER_IDLE = pose(builder, "launcher/idle", true);
        LAUNCHER_KNEEL = pose(builder, "launcher/kneel", true);
        LAUNCHER_AIM = pose(builder, "launcher/aim", true);
        LAUNCHER_HOLD = pose(builder, "launcher/hold", true);
        LAUNCHER_RELOAD = pose(builder, "launcher/reload", false);
        LAUNCHER_SHOOT = pose(builder, "launcher/shoot", false);
        LAUNCHER_MELEE = pose(builder, "launcher/melee", false);
        BOLT_ACTION_IDLE = pose(builder, "bolt_action/idle", true);
        BOLT_ACTION_KNEEL = pose(builder, "bolt_action/kneel", true);
        BOLT_ACTION_AIM = pose(builder, "bolt_action/aim", true);
        BOLT_ACTION_HOLD = pose(builder, "bolt_action/hold", true);
        BOLT_ACTION_RELOAD = pose(builder, "bolt_action/reload", false);
        BOLT_ACTION_SHOOT = pose(builder, "bolt_action/shoot", false);
        BOLT_ACTION_MELEE = pose(builder, "bolt_action/melee", false);
        DUAL_PISTOL_IDLE = pose(builder, "dual_pistol/idle", true);
        DUAL_PISTOL_KNEEL = pose(builder, "dual_pistol/kneel", true);
        DUAL_PISTOL_AIM = pose(builder, "dual_pistol/aim", true);
        DUAL_PISTOL_HOLD = pose(builder, "dual_pistol/hold", true);
        DUAL_PISTOL_RELOAD = pose(builder, "dual_pistol/reload", false);
        DUAL_PISTOL_SHOOT = pose(builder, "dual_pistol/shoot", false);
        DUAL_PISTOL_MELEE = pose(builder, "dual_pistol/melee", false);
        DUAL_RIFLE_IDLE = pose(builder, "dual_rifle/idle", true);
        DUAL_RIFLE_KNEEL = pose(builder, "dual_rifle/kneel", true);
        DUAL_RIFLE_AIM = pose(builder, "dual_rifle/aim", true);
        DUAL_RIFLE_HOLD = pose(builder, "dual_rifle/hold", true);
        DUAL_RIFLE_RELOAD = pose(builder, "dual_rifle/reload", false);
        DUAL_RIFLE_SHOOT = pose(builder, "dual_rifle/shoot", false);
        DUAL_RIFLE_MELEE = pose(builder, "dual_rifle/melee", false);
        // The throwable capability maps AIM, SHOT and RELOAD to these three, with the pin playing
        // on RELOAD.
        THROWABLE_AIM = pose(builder, "throwable/aim", true);
        THROWABLE_SHOOT = pose(builder, "throwable/shoot", false);
        THROWABLE_PIN = pose(builder, "throwable/pin", false);
    }

    /**
     * With path "rifle/aim" the accessor is named biped/rifle/aim under the mod's namespace.
     * nextAccessor takes a factory, so each StaticAnimation is built from the accessor that will
     * hold it.
     */
    private static AnimationManager.AnimationAccessor<StaticAnimation> pose(AnimationManager.AnimationBuilder builder, String path, boolean loop) {
        // loop becomes the animation's repeat flag, which the test reads back as isRepeat.
        return builder.nextAccessor("biped/" + path, accessor -> new StaticAnimation(loop, accessor, Armatures.BIPED));
    }
}

/*
 * Defines two weapon capability presets and registers them with Epic Fight when its preset
 * registry event fires. ARSENAL_GUN returns a WeaponCapability builder with eight gun style
 * combos, each mapping ten living motions to animations, and makes GunCapability the built type.
 * ARSENAL_THROWABLE fills only the COMMON style with three motions and builds ThrowableCapability.
 * At runtime the animation played depends on the style and motion those capability classes return,
 * so the keys filled here must match what their getStyle and getLivingMotion produce. Both
 * functions ignore their Item argument and start a new builder on every call.
 */
package org.zalnevo.epicarsenal.epicfight.item;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.zalnevo.epicarsenal.epicfight.EpicArsenalAnimations;
import org.zalnevo.epicarsenal.epicfight.GunStyles;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

/**
 * The mod-bus annotation has Forge subscribe the class's static methods, so register must stay
 * static. ARSENAL_GUN below repeats one pattern for PISTOL, RIFLE, SHOTGUN, MINIGUN, LAUNCHER,
 * BOLT_ACTION, DUAL_PISTOL and DUAL_RIFLE, in that order. newStyleCombo opens the style, and then
 * its modifiers follow. IDLE and KNEEL get their own animations, while WALK, SNEAK and AIM share
 * the style's _AIM animation. RUN and JUMP share _HOLD, RELOAD uses _RELOAD, SHOT uses _SHOOT and
 * DIGGING uses _MELEE. That is 80 livingMotionModifier calls in all, and GunStyles.THROWABLE gets
 * no combo here.
 */
@Mod.EventBusSubscriber(modid = "epic_arsenal", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EpicArsenalPreset {

    //加入枪械类型
    public static final Function<Item, CapabilityItem.Builder> ARSENAL_GUN = (item) ->
            //加入枪械类型,@javadoc newStyleCombo
            WeaponCapability.builder().zoomInType(CapabilityItem.ZoomInType.ALWAYS)
                    .newStyleCombo(GunStyles.PISTOL)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.IDLE, EpicArsenalAnimations.PISTOL_IDLE)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.KNEEL, EpicArsenalAnimations.PISTOL_KNEEL)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.WALK, EpicArsenalAnimations.PISTOL_AIM)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.RUN, EpicArsenalAnimations.PISTOL_HOLD)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.JUMP, EpicArsenalAnimations.PISTOL_HOLD)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.SNEAK, EpicArsenalAnimations.PISTOL_AIM)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.AIM, EpicArsenalAnimations.PISTOL_AIM)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.RELOAD, EpicArsenalAnimations.PISTOL_RELOAD)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.SHOT, EpicArsenalAnimations.PISTOL_SHOOT)
                    .livingMotionModifier(GunStyles.PISTOL, LivingMotions.DIGGING, EpicArsenalAnimations.PISTOL_MELEE)
                    .newStyleCombo(GunStyles.RIFLE)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.IDLE, EpicArsenalAnimations.RIFLE_IDLE)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.KNEEL, EpicArsenalAnimations.RIFLE_KNEEL)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.WALK, EpicArsenalAnimations.RIFLE_AIM)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.RUN, EpicArsenalAnimations.RIFLE_HOLD)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.JUMP, EpicArsenalAnimations.RIFLE_HOLD)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.SNEAK, EpicArsenalAnimations.RIFLE_AIM)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.AIM, EpicArsenalAnimations.RIFLE_AIM)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.RELOAD, EpicArsenalAnimations.RIFLE_RELOAD)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.SHOT, EpicArsenalAnimations.RIFLE_SHOOT)
                    .livingMotionModifier(GunStyles.RIFLE, LivingMotions.DIGGING, EpicArsenalAnimations.RIFLE_MELEE)
                    .newStyleCombo(GunStyles.SHOTGUN)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.IDLE, EpicArsenalAnimations.SHOTGUN_IDLE)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.KNEEL, EpicArsenalAnimations.SHOTGUN_KNEEL)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.WALK, EpicArsenalAnimations.SHOTGUN_AIM)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.RUN, EpicArsenalAnimations.SHOTGUN_HOLD)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.JUMP, EpicArsenalAnimations.SHOTGUN_HOLD)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.SNEAK, EpicArsenalAnimations.SHOTGUN_AIM)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.AIM, EpicArsenalAnimations.SHOTGUN_AIM)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.RELOAD, EpicArsenalAnimations.SHOTGUN_RELOAD)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.SHOT, EpicArsenalAnimations.SHOTGUN_SHOOT)
                    .livingMotionModifier(GunStyles.SHOTGUN, LivingMotions.DIGGING, EpicArsenalAnimations.SHOTGUN_MELEE)
                    .newStyleCombo(GunStyles.MINIGUN)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.IDLE, EpicArsenalAnimations.MINIGUN_IDLE)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.KNEEL, EpicArsenalAnimations.MINIGUN_KNEEL)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.WALK, EpicArsenalAnimations.MINIGUN_AIM)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.RUN, EpicArsenalAnimations.MINIGUN_HOLD)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.JUMP, EpicArsenalAnimations.MINIGUN_HOLD)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.SNEAK, EpicArsenalAnimations.MINIGUN_AIM)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.AIM, EpicArsenalAnimations.MINIGUN_AIM)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.RELOAD, EpicArsenalAnimations.MINIGUN_RELOAD)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.SHOT, EpicArsenalAnimations.MINIGUN_SHOOT)
                    .livingMotionModifier(GunStyles.MINIGUN, LivingMotions.DIGGING, EpicArsenalAnimations.MINIGUN_MELEE)
                    .newStyleCombo(GunStyles.LAUNCHER)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.IDLE, EpicArsenalAnimations.LAUNCHER_IDLE)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.KNEEL, EpicArsenalAnimations.LAUNCHER_KNEEL)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.WALK, EpicArsenalAnimations.LAUNCHER_AIM)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.RUN, EpicArsenalAnimations.LAUNCHER_HOLD)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.JUMP, EpicArsenalAnimations.LAUNCHER_HOLD)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.SNEAK, EpicArsenalAnimations.LAUNCHER_AIM)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.AIM, EpicArsenalAnimations.LAUNCHER_AIM)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.RELOAD, EpicArsenalAnimations.LAUNCHER_RELOAD)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.SHOT, EpicArsenalAnimations.LAUNCHER_SHOOT)
                    .livingMotionModifier(GunStyles.LAUNCHER, LivingMotions.DIGGING, EpicArsenalAnimations.LAUNCHER_MELEE)
                    .newStyleCombo(GunStyles.BOLT_ACTION)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.IDLE, EpicArsenalAnimations.BOLT_ACTION_IDLE)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.KNEEL, EpicArsenalAnimations.BOLT_ACTION_KNEEL)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.WALK, EpicArsenalAnimations.BOLT_ACTION_AIM)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.RUN, EpicArsenalAnimations.BOLT_ACTION_HOLD)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.JUMP, EpicArsenalAnimations.BOLT_ACTION_HOLD)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.SNEAK, EpicArsenalAnimations.BOLT_ACTION_AIM)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.AIM, EpicArsenalAnimations.BOLT_ACTION_AIM)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.RELOAD, EpicArsenalAnimations.BOLT_ACTION_RELOAD)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.SHOT, EpicArsenalAnimations.BOLT_ACTION_SHOOT)
                    .livingMotionModifier(GunStyles.BOLT_ACTION, LivingMotions.DIGGING, EpicArsenalAnimations.BOLT_ACTION_MELEE)
                    .newStyleCombo(GunStyles.DUAL_PISTOL)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.IDLE, EpicArsenalAnimations.DUAL_PISTOL_IDLE)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.KNEEL, EpicArsenalAnimations.DUAL_PISTOL_KNEEL)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.WALK, EpicArsenalAnimations.DUAL_PISTOL_AIM)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.RUN, EpicArsenalAnimations.DUAL_PISTOL_HOLD)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.JUMP, EpicArsenalAnimations.DUAL_PISTOL_HOLD)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.SNEAK, EpicArsenalAnimations.DUAL_PISTOL_AIM)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.AIM, EpicArsenalAnimations.DUAL_PISTOL_AIM)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.RELOAD, EpicArsenalAnimations.DUAL_PISTOL_RELOAD)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.SHOT, EpicArsenalAnimations.DUAL_PISTOL_SHOOT)
                    .livingMotionModifier(GunStyles.DUAL_PISTOL, LivingMotions.DIGGING, EpicArsenalAnimations.DUAL_PISTOL_MELEE)
                    .newStyleCombo(GunStyles.DUAL_RIFLE)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.IDLE, EpicArsenalAnimations.DUAL_RIFLE_IDLE)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.KNEEL, EpicArsenalAnimations.DUAL_RIFLE_KNEEL)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.WALK, EpicArsenalAnimations.DUAL_RIFLE_AIM)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.RUN, EpicArsenalAnimations.DUAL_RIFLE_HOLD)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.JUMP, EpicArsenalAnimations.DUAL_RIFLE_HOLD)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.SNEAK, EpicArsenalAnimations.DUAL_RIFLE_AIM)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.AIM, EpicArsenalAnimations.DUAL_RIFLE_AIM)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.RELOAD, EpicArsenalAnimations.DUAL_RIFLE_RELOAD)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.SHOT, EpicArsenalAnimations.DUAL_RIFLE_SHOOT)
                    .livingMotionModifier(GunStyles.DUAL_RIFLE, LivingMotions.DIGGING, EpicArsenalAnimations.DUAL_RIFLE_MELEE)
                    //配置类型设置为GunCapability
                    .constructor(GunCapability::new);
    /**
     * Throwables use the COMMON style with no newStyleCombo call, which matches
     * ThrowableCapability.getStyle, since that always returns COMMON. AIM plays THROWABLE_AIM,
     * SHOT plays THROWABLE_SHOOT and RELOAD plays THROWABLE_PIN. ThrowableCapability's own
     * getLivingMotion yields AIM once its counter passes 20 and RELOAD for values 1 to 20. So a
     * counter of 10 shows THROWABLE_PIN and one of 25 shows THROWABLE_AIM, and any other motion
     * comes from the WeaponCapability superclass. As in ARSENAL_GUN, zoomInType is ALWAYS.
     */
    public static final Function<Item, CapabilityItem.Builder> ARSENAL_THROWABLE = (item) ->
            WeaponCapability.builder().zoomInType(CapabilityItem.ZoomInType.ALWAYS)
                    .livingMotionModifier(CapabilityItem.Styles.COMMON, LivingMotions.AIM, EpicArsenalAnimations.THROWABLE_AIM)
                    .livingMotionModifier(CapabilityItem.Styles.COMMON, LivingMotions.SHOT, EpicArsenalAnimations.THROWABLE_SHOOT)
                    .livingMotionModifier(CapabilityItem.Styles.COMMON, LivingMotions.RELOAD, EpicArsenalAnimations.THROWABLE_PIN)
                    .constructor(ThrowableCapability::new);

    /**
     * Runs when the registry event is posted on the mod bus. It stores the two builder functions
     * without calling them, so no builder or capability is created here.
     */
    @SubscribeEvent
    public static void register(WeaponCapabilityPresetRegistryEvent event) {
        // Registers ARSENAL_GUN under epic_arsenal:arsenal_gun, with the same namespace as the
        // modid in the annotation. A GunCapability built from it takes its style from
        // GunCapability.getGunStyle. Example: a held gun whose index type is smg resolves to
        // PISTOL. While the holder's reload countdown is above zero, getLivingMotion returns
        // RELOAD, so PISTOL_RELOAD plays. With no reload or shot cooldown but aiming, AIM is
        // returned and PISTOL_AIM plays.
        event.getTypeEntry().put(ResourceLocation.fromNamespaceAndPath("epic_arsenal", "arsenal_gun"), ARSENAL_GUN);
        // Registers ARSENAL_THROWABLE under epic_arsenal:arsenal_throwable. The two ids differ, so
        // neither put overwrites the other's key.
        event.getTypeEntry().put(ResourceLocation.fromNamespaceAndPath("epic_arsenal", "arsenal_throwable"), ARSENAL_THROWABLE);
    }

}

/*
 * Links gun events from the gun library to Epic Fight combat state on the Forge event bus. The
 * melee, fire and reload handlers look up the acting entity's Epic Fight patch. They cancel the
 * gun event while that patch reports an action in progress, and otherwise play a matching
 * animation through the synchronized call. The shoot handler only cancels, with no side check. A
 * client-only overlay handler hides the vanilla crosshair while the local player holds a modern
 * kinetic gun in the main hand.
 */
package org.zalnevo.epicarsenal.event;

import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunMeleeEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.tacz.guns.api.event.common.GunShootEvent;
import com.tacz.guns.item.ModernKineticGunItem;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.zalnevo.epicarsenal.epicfight.EpicArsenalAnimations;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mod.EventBusSubscriber(modid = "epic_arsenal", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvent {

    private static boolean isDodgeDown = false;

    @SubscribeEvent
    public static void onItemUse(PlayerInteractEvent.RightClickItem event) {}

    @SubscribeEvent
    public static void playMeleeAnimation(GunMeleeEvent event) {
        // Entities with no Epic Fight patch give null, and the melee then goes ahead without any
        // cancel or animation.
        LivingEntityPatch<?> shooterPatch = EpicFightCapabilities.getEntityPatch(event.getShooter(), LivingEntityPatch.class);
        // Don't play animations on client side. Just only play on server side.
        if (event.getShooter().m_9236_().f_46443_) return;
        if (shooterPatch != null) {
            // If the player is in an action state, cancel it.
            if (shooterPatch.getEntityState().inaction()) {
                event.setCanceled(true);
            }
            // Rechecking isCanceled also skips the animation when an earlier listener canceled the
            // event, not only when this handler did.
            if (!event.isCanceled()) {
                // The animator is asked for its DIGGING motion animation, and PISTOL_MELEE is
                // passed as the second argument, the default.
                shooterPatch.playAnimationSynchronized(shooterPatch.getAnimator().getLivingAnimation(LivingMotions.DIGGING, EpicArsenalAnimations.PISTOL_MELEE), 0.0F);
            }
        }
    }

    @SubscribeEvent
    public static void cancelShoot(GunShootEvent event) {
        // Unlike the other gun handlers, this one neither returns early on the client nor plays
        // anything. It only blocks the shot while the patch is in action.
        LivingEntityPatch<?> shooterPatch = EpicFightCapabilities.getEntityPatch(event.getShooter(), LivingEntityPatch.class);
        if (shooterPatch != null) {
            if (shooterPatch.getEntityState().inaction()) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void playFireAnimation(GunFireEvent event) {
        LivingEntityPatch<?> shooterPatch = EpicFightCapabilities.getEntityPatch(event.getShooter(), LivingEntityPatch.class);
        // This is the same client-side early return as in the melee handler, so only the
        // server-side event can be canceled or animated here.
        if (event.getShooter().m_9236_().f_46443_) return;
        if (shooterPatch != null) {
            if (shooterPatch.getEntityState().inaction()) {
                event.setCanceled(true);
            }
            if (!event.isCanceled()) {
                // Uses the SHOT motion, with PISTOL_SHOOT as the default animation.
                shooterPatch.playAnimationSynchronized(shooterPatch.getAnimator().getLivingAnimation(LivingMotions.SHOT, EpicArsenalAnimations.PISTOL_SHOOT), 0.0F);
            }
        }
    }

    @SubscribeEvent
    public static void playReloadAnimation(GunReloadEvent event) {
        // Reload events expose the entity through getEntity rather than getShooter, but the flow
        // is the same as in the fire handler.
        LivingEntityPatch<?> shooterPatch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
        if (event.getEntity().m_9236_().f_46443_) return;
        if (shooterPatch != null) {
            if (shooterPatch.getEntityState().inaction()) {
                event.setCanceled(true);
            }
            if (!event.isCanceled()) {
                // Uses the RELOAD motion, with PISTOL_RELOAD as the default animation.
                shooterPatch.playAnimationSynchronized(shooterPatch.getAnimator().getLivingAnimation(LivingMotions.RELOAD, EpicArsenalAnimations.PISTOL_RELOAD), 0.0F);
            }
        }
    }

    /**
     * HIGHEST priority lets the cancel happen before lower-priority listeners handle the crosshair
     * pass.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    @OnlyIn(Dist.CLIENT)
    public static void disableDefaultOverlay(RenderGuiOverlayEvent.Pre event) {
        PlayerPatch<?> executor = EpicFightCapabilities.getPlayerPatch(Minecraft.m_91087_().f_91074_);
        // Without a patch for the local player, every overlay renders as usual.
        if (executor == null) return;
        if (executor.getOriginal().m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ModernKineticGunItem) {
            NamedGuiOverlay overlay = event.getOverlay();
            // Only the vanilla crosshair overlay is canceled here, and all other overlays still
            // render.
            if (overlay.id().equals(VanillaGuiOverlay.CROSSHAIR.id())) {
                event.setCanceled(true);
            }
        }
    }
}

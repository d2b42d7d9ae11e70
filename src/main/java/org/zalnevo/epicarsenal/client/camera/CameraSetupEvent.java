package org.zalnevo.epicarsenal.client.camera;

import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.item.ModernKineticGunItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import yesman.epicfight.api.client.event.types.BuildCameraTransform;

/**
 * Runs after Epic Fight builds the camera: while the local player aims a gun in third person, the
 * player is turned to where the crosshair is, so the gun points where the player aims.
 */
public class CameraSetupEvent {

    /**
     * Turns nothing unless a local player holds a TaCZ gun in the main hand, aims, and the camera
     * is in third person. The test expects the camera's yaw and pitch, such as 90 and 15, to be
     * copied to the player.
     */
    public static void onEpicFightCameraSetupEnd(BuildCameraTransform.Post event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null && player.m_21205_().m_41720_() instanceof ModernKineticGunItem && IGunOperator.fromLivingEntity(player).getSynIsAiming() && event.getCameraApi().isTPSMode()) {
            event.getCameraApi().alignPlayerLookToCrosshair(false, true, false);
        }
    }
}

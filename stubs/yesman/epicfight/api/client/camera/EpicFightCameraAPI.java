// Stand-in for Epic Fight's camera: its mode and rotation, with no world to trace the crosshair into.
package yesman.epicfight.api.client.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class EpicFightCameraAPI {
    private static final EpicFightCameraAPI INSTANCE = new EpicFightCameraAPI();

    public boolean tpsMode;
    public float cameraXRot, cameraYRot;

    public static EpicFightCameraAPI getInstance() {
        return INSTANCE;
    }

    public boolean isTPSMode() {
        return tpsMode;
    }

    /** Turns the local player to the crosshair's target: here, the camera's own rotation. */
    public void alignPlayerLookToCrosshair(boolean noInterpolation, boolean syncBodyRot, boolean syncToServer) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.m_146922_(cameraYRot);
        player.m_146926_(cameraXRot);
    }
}

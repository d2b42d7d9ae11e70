// Stand-in for Epic Fight's client hooks.
package yesman.epicfight.api.client.event;

import yesman.epicfight.api.client.event.types.BuildCameraTransform;
import yesman.epicfight.api.event.EventHook;

public class EpicFightClientHooks {
    public static class Camera {
        /** Posted after the camera's transform is built, each frame. */
        public static final EventHook<BuildCameraTransform.Post> BUILD_TRANSFORM_POST = new EventHook<>();
    }
}

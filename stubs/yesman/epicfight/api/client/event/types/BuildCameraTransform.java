// Stand-in for Epic Fight's BuildCameraTransform events.
package yesman.epicfight.api.client.event.types;

import yesman.epicfight.api.client.camera.EpicFightCameraAPI;

public class BuildCameraTransform {
    public static class Post {
        private final EpicFightCameraAPI cameraApi;

        public Post(EpicFightCameraAPI cameraApi) {
            this.cameraApi = cameraApi;
        }

        public EpicFightCameraAPI getCameraApi() {
            return cameraApi;
        }
    }
}

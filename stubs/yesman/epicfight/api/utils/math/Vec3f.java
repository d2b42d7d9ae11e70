// Stand-in for Epic Fight's Vec3f.
package yesman.epicfight.api.utils.math;

public record Vec3f(float x, float y, float z) {
    public static final Vec3f X_AXIS = new Vec3f(1, 0, 0);
    public static final Vec3f Y_AXIS = new Vec3f(0, 1, 0);
    public static final Vec3f Z_AXIS = new Vec3f(0, 0, 1);
}

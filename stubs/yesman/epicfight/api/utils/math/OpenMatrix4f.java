// Stand-in for Epic Fight's OpenMatrix4f on JOML: a chainable matrix that an unmodifiable copy refuses to change.
package yesman.epicfight.api.utils.math;

import org.joml.Matrix4f;

public class OpenMatrix4f {
    final Matrix4f matrix = new Matrix4f();
    private boolean immutable;

    private OpenMatrix4f change() {
        if (immutable) throw new UnsupportedOperationException("unmodifiable matrix");
        return this;
    }

    public OpenMatrix4f translate(float x, float y, float z) {
        change().matrix.translate(x, y, z);
        return this;
    }

    public OpenMatrix4f rotateDeg(float degrees, Vec3f axis) {
        change().matrix.rotate((float) Math.toRadians(degrees), axis.x(), axis.y(), axis.z());
        return this;
    }

    public OpenMatrix4f scale(float x, float y, float z) {
        change().matrix.scale(x, y, z);
        return this;
    }

    public OpenMatrix4f load(OpenMatrix4f from) {
        change().matrix.set(from.matrix);
        return this;
    }

    /** this = front x this */
    public OpenMatrix4f mulFront(OpenMatrix4f front) {
        change().matrix.mulLocal(front.matrix);
        return this;
    }

    public OpenMatrix4f unmodifiable() {
        OpenMatrix4f copy = new OpenMatrix4f().load(this);
        copy.immutable = true;
        return copy;
    }
}

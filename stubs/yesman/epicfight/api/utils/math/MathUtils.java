// Stand-in for Epic Fight's MathUtils.
package yesman.epicfight.api.utils.math;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

public class MathUtils {
    public static void mulStack(PoseStack poseStack, OpenMatrix4f matrix) {
        poseStack.m_252931_(new Matrix4f(matrix.matrix));
    }
}

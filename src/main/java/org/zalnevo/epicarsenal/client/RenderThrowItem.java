/*
 * Renders throwable items for Epic Fight players. getRenderStyle always reports THROWABLE whatever
 * the stack is. On-back rendering draws any stack that is not the exact main-hand stack on the
 * Torso joint with one fixed offset. Unlike the gun renderer, it does not check the item type and
 * has no per-style table. The matrix from getBackCorrectionMatrix is the base class's shared
 * transformHolder, overwritten on every call.
 */
package org.zalnevo.epicarsenal.client;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.zalnevo.epicarsenal.epicfight.GunStyles;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class RenderThrowItem extends RenderArsenalItemBase {
    public RenderThrowItem(JsonElement jsonElement) {
        super(jsonElement);
    }

    @Override
    public void renderOnBack(LivingEntityPatch<?> executer, ItemStack stack, OpenMatrix4f[] poses, MultiBufferSource bufferSource, PoseStack poseStack, int packedLightIn) {
        if (executer instanceof PlayerPatch<?> playerPatch) {
            // Compares by reference, so an equal but separate stack would still be drawn.
            if (stack != playerPatch.getOriginal().m_21120_(InteractionHand.MAIN_HAND)) {
                OpenMatrix4f modelMatrix = this.getBackCorrectionMatrix( playerPatch,poses);
                // The push and pop keep this item's transform from affecting anything rendered
                // afterwards on the same PoseStack.
                poseStack.m_85836_();
                MathUtils.mulStack(poseStack, modelMatrix);
                this.itemInHandRenderer.m_269530_(executer.getOriginal(), stack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, false, poseStack, bufferSource, packedLightIn);
                poseStack.m_85849_();
            }
        }
    }

    @Override
    public GunStyles getRenderStyle(ItemStack gun) {
        return GunStyles.THROWABLE;
    }

    public OpenMatrix4f getBackCorrectionMatrix( PlayerPatch<?> entitypatch,OpenMatrix4f[] poses) {
        Joint parentJoint = entitypatch.getArmature().searchJointByName("Torso");
        // The three zero rotations leave only the shift of (0.24, 0.1, 0.15) from the Torso joint.
        // A new matrix is built on every call.
        this.transformHolder.load(new OpenMatrix4f().translate(0.24F, 0.1F, 0.15F).rotateDeg(0.0F, Vec3f.X_AXIS).rotateDeg(0.0F, Vec3f.Y_AXIS).rotateDeg(0.0F, Vec3f.Z_AXIS).unmodifiable());
        // Multiplying the joint pose in front makes the shift follow the Torso joint as it
        // animates.
        transformHolder.mulFront(poses[parentJoint.getId()]);
        return this.transformHolder;
    }
}

// Stand-in for Epic Fight's RenderItemBase: draws a held item at its hand's joint.
package yesman.epicfight.client.renderer.patched.item;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class RenderItemBase {
    protected static ItemInHandRenderer itemInHandRenderer = Minecraft.m_91087_().itemInHandRenderer;
    public final OpenMatrix4f transformHolder = new OpenMatrix4f();

    public RenderItemBase(JsonElement json) {}

    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        OpenMatrix4f modelMatrix = this.getCorrectionMatrix(entitypatch, hand, poses);
        poseStack.m_85836_();
        MathUtils.mulStack(poseStack, modelMatrix);
        ItemDisplayContext transformType = hand == InteractionHand.MAIN_HAND ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND : ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        itemInHandRenderer.m_269530_(entitypatch.getOriginal(), stack, transformType, hand == InteractionHand.OFF_HAND, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }

    public OpenMatrix4f getCorrectionMatrix(LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses) {
        Joint joint = entitypatch.getArmature().searchJointByName(hand == InteractionHand.MAIN_HAND ? "Tool_R" : "Tool_L");
        return this.transformHolder.load(new OpenMatrix4f()).mulFront(poses[joint.getId()]);
    }
}

/*
 * Renders gun items for Epic Fight entity patches. In-hand rendering first defers to the base
 * class. For dual styles it then draws the same stack again using the off-hand correction matrix.
 * On-back rendering takes a ModernKineticGunItem that is not the main-hand stack and attaches it
 * to a joint, using an offset chosen by its GunCapability style. Any style without an entry falls
 * back to the RIFLE entry. The matrices returned here are the base class's shared transformHolder,
 * which each call overwrites.
 */
package org.zalnevo.epicarsenal.client;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tacz.guns.item.ModernKineticGunItem;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.zalnevo.epicarsenal.epicfight.GunStyles;
import org.zalnevo.epicarsenal.epicfight.item.GunCapability;

import oshi.util.tuples.Pair;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class RenderGunItem extends RenderArsenalItemBase {

    public RenderGunItem(JsonElement jsonElement) {
        super(jsonElement);
    }


    /**
     * Each entry is a joint name plus an offset that is later combined with that joint's pose. For
     * example, PISTOL goes on Thigh_L, shifted by (-0.17, 0.081, 0) and turned 90 degrees about X.
     * MINIGUN and both dual styles are scaled to zero, so they draw nothing on the back.
     * BOLT_ACTION and LAUNCHER have no entry and use the RIFLE Chest offset.
     */
    private final Map<GunStyles, Pair<String, OpenMatrix4f>> backJointOffsets = Map.of(GunStyles.RIFLE, new Pair<>("Chest", new OpenMatrix4f().translate(0.0F, 0.0F, 0.2F).rotateDeg(90.0F, Vec3f.X_AXIS).rotateDeg(-40.0F, Vec3f.Y_AXIS).rotateDeg(90.0F, Vec3f.Z_AXIS).unmodifiable()),
            GunStyles.PISTOL, new Pair<>("Thigh_L", new OpenMatrix4f().translate(-0.17F, 0.081F, 0.0F).rotateDeg(90.0F, Vec3f.X_AXIS).rotateDeg(0.0F, Vec3f.Y_AXIS).rotateDeg(0.0F, Vec3f.Z_AXIS).unmodifiable()),
            GunStyles.SHOTGUN, new Pair<>("Chest", new OpenMatrix4f().translate(0.0F, -0.35F, 0.2F).rotateDeg(90.0F, Vec3f.X_AXIS).rotateDeg(-40.0F, Vec3f.Y_AXIS).rotateDeg(90.0F, Vec3f.Z_AXIS).unmodifiable()),
            GunStyles.MINIGUN, new Pair<>("Chest", new OpenMatrix4f().scale(0, 0, 0)),
            GunStyles.DUAL_RIFLE, new Pair<>("Chest", new OpenMatrix4f().scale(0, 0, 0)),
            GunStyles.DUAL_PISTOL, new Pair<>("Chest", new OpenMatrix4f().scale(0, 0, 0))
    );

    private final List<GunStyles> dualStyle = List.of(GunStyles.DUAL_PISTOL,GunStyles.DUAL_RIFLE);


    @Override
    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> executer, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float pPartialTicks) {
        super.renderItemInHand(stack, executer, hand, poses, buffer, poseStack, packedLight, pPartialTicks);

        // Draws the second copy for dual styles. The push and pop keep the off-hand transform from
        // leaking into later rendering on the same PoseStack. The left-hand flag is true only when
        // this call is for the off hand.
        if (dualStyle.contains(GunCapability.getGunStyle(stack))) {
            OpenMatrix4f modelMatrix = this.getCorrectionMatrix(executer, InteractionHand.OFF_HAND, poses);
            poseStack.m_85836_();
            MathUtils.mulStack(poseStack, modelMatrix);
            this.itemInHandRenderer.m_269530_(executer.getOriginal(), stack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, hand == InteractionHand.OFF_HAND, poseStack, buffer, packedLight);
            poseStack.m_85849_();
        }
    }

    @Override
    public void renderOnBack(LivingEntityPatch<?> executer, ItemStack stack, OpenMatrix4f[] poses, MultiBufferSource bufferSource, PoseStack poseStack, int packedLightIn) {
        if (executer instanceof PlayerPatch<?> playerPatch) {
            // Compares by reference, so only the exact stack object in the main hand is skipped.
            // Non-gun stacks are never drawn here.
            if (stack.m_41720_() instanceof ModernKineticGunItem&&stack != playerPatch.getOriginal().m_21120_(InteractionHand.MAIN_HAND)) {
                // The returned matrix is the shared transformHolder, so it has to be applied right
                // away, before another call reloads it.
                OpenMatrix4f modelMatrix = this.getBackCorrectionMatrix(stack, playerPatch,poses);
                poseStack.m_85836_();
                MathUtils.mulStack(poseStack, modelMatrix);
                this.itemInHandRenderer.m_269530_(executer.getOriginal(), stack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, false, poseStack, bufferSource, packedLightIn);
                poseStack.m_85849_();
            }
        }
    }

    /**
     * Styles with no entry in backJointOffsets fall back to RIFLE, the same default used by
     * getBackCorrectionMatrix.
     */
    @Override
    public GunStyles getRenderStyle(ItemStack gun) {
        GunStyles style = GunCapability.getGunStyle(gun);
        if (backJointOffsets.containsKey(style)) {
            return style;
        }
        return GunStyles.RIFLE;
    }

    /**
     * Looks up the style's joint and offset, loads the offset into transformHolder and multiplies
     * the joint pose in front of it, so the offset acts in joint space. For example, SHOTGUN puts
     * the gun on Chest with a shift of (0, -0.35, 0.2) and rotations of 90, -40 and 90 degrees.
     */
    public OpenMatrix4f getBackCorrectionMatrix(ItemStack gun, PlayerPatch<?> entitypatch,OpenMatrix4f[] poses) {
        GunStyles style = GunCapability.getGunStyle(gun);
        // poses is indexed by the joint's id, so the pose array must come from this same armature.
        Joint parentJoint = entitypatch.getArmature().searchJointByName(backJointOffsets.getOrDefault(style, backJointOffsets.get(GunStyles.RIFLE)).getA());
        this.transformHolder.load(backJointOffsets.getOrDefault(style, backJointOffsets.get(GunStyles.RIFLE)).getB());
        transformHolder.mulFront(poses[parentJoint.getId()]);
        return this.transformHolder;
    }


}

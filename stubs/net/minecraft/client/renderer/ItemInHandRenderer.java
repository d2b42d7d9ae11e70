// Stand-in for Minecraft's ItemInHandRenderer: no renderer, it records each item drawn and where the pose puts it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

public class ItemInHandRenderer {
    public record Draw(ItemStack stack, ItemDisplayContext context, boolean leftHand, Vector3f at, Vector3f scale) {}

    public final List<Draw> draws = new ArrayList<>();

    /**
     * The buffer source and packed light are ignored and nothing is rendered, where Minecraft
     * draws the item with them.
     */
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        draws.add(new Draw(stack, context, leftHand, poseStack.m_85850_().getTranslation(new Vector3f()), poseStack.m_85850_().getScale(new Vector3f())));
    }
}

/*
 * Draws the held stack through Epic Fight's own item renderer, then, only on a player's main-hand
 * pass, walks hotbar slots 0 to 8 and lets each other stack whose renderer is an arsenal one draw
 * itself on the body. getRenderStyle picks the spot and renderOnBack draws there, with at most one
 * item per style.
 */
package org.zalnevo.epicarsenal.client;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.zalnevo.epicarsenal.epicfight.GunStyles;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Base of the mod's item renderers: besides the held item, it draws the hotbar's arsenal items
 * holstered on the body, one for each render style's spot.
 */
public abstract class RenderArsenalItemBase extends RenderItemBase {

    public RenderArsenalItemBase(JsonElement jsonElement) {
        super(jsonElement);
    }

    public abstract GunStyles getRenderStyle(ItemStack stack);

    /**
     * Draws a hotbar stack at its style's spot from the given joint poses; renderItemInHand below
     * calls it only for stacks that won a free spot.
     */
    public abstract void renderOnBack(LivingEntityPatch<?> executer, ItemStack stack, OpenMatrix4f[] poses, MultiBufferSource bufferSource, PoseStack poseStack, int packedLightIn);

    @Override
    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> executer, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float pPartialTicks) {
        super.renderItemInHand(stack, executer, hand, poses, buffer, poseStack, packedLight, pPartialTicks);
        // Once per frame, on the main hand's pass; the held stack takes no spot.
        if (hand != InteractionHand.MAIN_HAND || !(executer.getOriginal() instanceof Player player)) return;
        Set<GunStyles> takenSpots = EnumSet.noneOf(GunStyles.class);
        for (int slot = 0; slot < 9; slot++) {
            ItemStack item = player.m_150109_().m_8020_(slot);
            // EnumSet.add returns false for a style already taken, so the earliest hotbar slot
            // wins each spot and later stacks of that style are skipped. The != check is by
            // identity, so a second identical copy in another slot still draws.
            if (item != stack && ClientEngine.getInstance().renderEngine.getItemRenderer(item) instanceof RenderArsenalItemBase renderer && takenSpots.add(renderer.getRenderStyle(item))) {
                renderer.renderOnBack(executer, item, poses, buffer, poseStack, packedLight);
            }
        }
    }
}

// Stand-in for Epic Fight's Animator: living animations come from the main hand's capability.
package yesman.epicfight.api.animation;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class Animator {
    private final LivingEntityPatch<?> entityPatch;

    public Animator(LivingEntityPatch<?> entityPatch) {
        this.entityPatch = entityPatch;
    }

    public AnimationAccessor<? extends StaticAnimation> getLivingAnimation(LivingMotion motion, AnimationAccessor<? extends StaticAnimation> defaultGetter) {
        CapabilityItem capability = entityPatch.getHoldingItemCapability(InteractionHand.MAIN_HAND);
        return capability == null ? defaultGetter : capability.getLivingMotionModifier(entityPatch, InteractionHand.MAIN_HAND).getOrDefault(motion, defaultGetter);
    }
}

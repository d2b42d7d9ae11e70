// Stand-in for Epic Fight's WeaponCapability: living motion animations kept per style.
package yesman.epicfight.world.capabilities.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class WeaponCapability extends CapabilityItem {
    private final Map<Style, Map<LivingMotion, AnimationAccessor<? extends StaticAnimation>>> livingMotionModifiers;

    protected WeaponCapability(CapabilityItem.Builder builder) {
        super(builder);
        this.livingMotionModifiers = ((Builder) builder).livingMotionModifiers;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Off hand: none; main hand: the held style's, over COMMON's. */
    @Override
    public Map<LivingMotion, AnimationAccessor<? extends StaticAnimation>> getLivingMotionModifier(LivingEntityPatch<?> entityPatch, InteractionHand hand) {
        if (hand == InteractionHand.OFF_HAND) return Map.of();
        Map<LivingMotion, AnimationAccessor<? extends StaticAnimation>> modifiers = new HashMap<>(livingMotionModifiers.getOrDefault(Styles.COMMON, Map.of()));
        modifiers.putAll(livingMotionModifiers.getOrDefault(getStyle(entityPatch), Map.of()));
        return modifiers;
    }

    public static class Builder extends CapabilityItem.Builder {
        private final Map<Style, Map<LivingMotion, AnimationAccessor<? extends StaticAnimation>>> livingMotionModifiers = new HashMap<>();
        private final Map<Style, List<AnimationAccessor<?>>> combos = new HashMap<>();
        private ZoomInType zoomInType = ZoomInType.NONE;

        public Builder zoomInType(ZoomInType zoomInType) {
            this.zoomInType = zoomInType;
            return this;
        }

        public Builder newStyleCombo(Style style, AnimationAccessor<?>... combo) {
            combos.put(style, List.of(combo));
            return this;
        }

        public Builder livingMotionModifier(Style style, LivingMotion motion, AnimationAccessor<? extends StaticAnimation> animation) {
            livingMotionModifiers.computeIfAbsent(style, key -> new HashMap<>()).put(motion, animation);
            return this;
        }
    }
}

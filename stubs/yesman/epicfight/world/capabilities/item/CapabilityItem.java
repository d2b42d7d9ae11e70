// Stand-in for Epic Fight's CapabilityItem: what an item gives its holder, built from a preset's builder.
package yesman.epicfight.world.capabilities.item;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    protected CapabilityItem(Builder builder) {}

    public Style getStyle(LivingEntityPatch<?> entityPatch) {
        return Styles.COMMON;
    }

    /** null: the entity keeps its own motion. */
    public LivingMotion getLivingMotion(LivingEntityPatch<?> entityPatch, InteractionHand hand) {
        return null;
    }

    public Map<LivingMotion, AnimationAccessor<? extends StaticAnimation>> getLivingMotionModifier(LivingEntityPatch<?> entityPatch, InteractionHand hand) {
        return Map.of();
    }

    public static class Builder {
        private Function<Builder, CapabilityItem> constructor = CapabilityItem::new;

        public Builder constructor(Function<Builder, CapabilityItem> constructor) {
            this.constructor = constructor;
            return this;
        }

        public CapabilityItem build() {
            return constructor.apply(this);
        }
    }

    public enum Styles implements Style {
        COMMON;

        final int id = ENUM_MANAGER.assign(this);

        @Override
        public int universalOrdinal() {
            return id;
        }

        @Override
        public boolean canUseOffhand() {
            return true;
        }
    }

    public enum ZoomInType { NONE, ALWAYS }
}

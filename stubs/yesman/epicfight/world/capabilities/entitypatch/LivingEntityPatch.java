// Stand-in for Epic Fight's LivingEntityPatch: an entity's animator and state; it records what it plays.
package yesman.epicfight.world.capabilities.entitypatch;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class LivingEntityPatch<T extends LivingEntity> {
    public record EntityState(boolean inaction) {}

    private final T original;
    private final Animator animator = new Animator(this);
    public boolean inaction;
    public final List<AnimationAccessor<? extends StaticAnimation>> played = new ArrayList<>();

    public LivingEntityPatch(T original) {
        this.original = original;
        EpicFightCapabilities.ENTITY_PATCHES.put(original, this);
    }

    public T getOriginal() {
        return original;
    }

    public EntityState getEntityState() {
        return new EntityState(inaction);
    }

    public Animator getAnimator() {
        return animator;
    }

    public Armature getArmature() {
        return Armatures.BIPED;
    }

    public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
        return EpicFightCapabilities.getItemStackCapability(original.m_21120_(hand));
    }

    /** Plays on the server, which sends it to the clients; does nothing on a client. */
    public void playAnimationSynchronized(AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) {
        if (original.m_9236_().f_46443_) return;
        animation.get().loadClip();
        played.add(animation);
    }
}

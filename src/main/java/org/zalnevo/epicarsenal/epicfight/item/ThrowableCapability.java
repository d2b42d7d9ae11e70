/*
 * Capability built by the ARSENAL_THROWABLE preset. It always reports the COMMON style, the only
 * style that preset fills. It picks AIM or RELOAD from the holder's m_21252_ value and otherwise
 * defers to WeaponCapability.
 */
package org.zalnevo.epicarsenal.epicfight.item;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

public class ThrowableCapability extends WeaponCapability {
    protected ThrowableCapability(CapabilityItem.Builder builder) {
        super(builder);
    }

    public Style getStyle(LivingEntityPatch<?> entityPatch) {
        return CapabilityItem.Styles.COMMON;
    }

    // 根据物品剩余使用时间决定瞄准或拔销状态
    @Override
    public LivingMotion getLivingMotion(LivingEntityPatch<?> entityPatch, InteractionHand hand) {

        // Above 20 gives AIM, 1 to 20 gives RELOAD, and 0 or below falls to the superclass. For
        // example, 25 gives AIM and 10 gives RELOAD.
        if (entityPatch.getOriginal().m_21252_() > 20) {
            return LivingMotions.AIM;
        } else if (entityPatch.getOriginal().m_21252_() > 0) {
            return LivingMotions.RELOAD;
        }
        return super.getLivingMotion(entityPatch, hand);
    }

}

// Stand-in for TaCZ's IGunOperator, which TaCZ mixes into every LivingEntity.
package com.tacz.guns.api.entity;

import net.minecraft.world.entity.LivingEntity;

public interface IGunOperator {
    static IGunOperator fromLivingEntity(LivingEntity entity) {
        return (IGunOperator) entity;
    }

    ReloadState getSynReloadState();

    long getSynShootCoolDown();

    boolean getSynIsAiming();
}

// Stand-in for TaCZ's GunReloadEvent, posted on both sides.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class GunReloadEvent extends Event {
    private final LivingEntity entity;

    public GunReloadEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}

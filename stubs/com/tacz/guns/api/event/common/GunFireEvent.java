// Stand-in for TaCZ's GunFireEvent, posted on both sides.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class GunFireEvent extends Event {
    private final LivingEntity shooter;

    public GunFireEvent(LivingEntity shooter) {
        this.shooter = shooter;
    }

    public LivingEntity getShooter() {
        return shooter;
    }
}

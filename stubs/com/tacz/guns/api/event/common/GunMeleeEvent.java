// Stand-in for TaCZ's GunMeleeEvent, posted on both sides.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class GunMeleeEvent extends Event {
    private final LivingEntity shooter;

    public GunMeleeEvent(LivingEntity shooter) {
        this.shooter = shooter;
    }

    public LivingEntity getShooter() {
        return shooter;
    }
}

// Stand-in for TaCZ's GunData: fire rate, fire modes, scope zoom and reload times from the gun pack.
package com.tacz.guns.resource.pojo.data.gun;

import com.google.gson.annotations.SerializedName;
import com.tacz.guns.api.item.gun.FireMode;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class GunData {
    private int rpm;
    @SerializedName("fire_mode")
    private List<FireMode> fireModes = List.of(FireMode.UNKNOWN);
    private float zoom = 1;
    private GunReloadData reload;

    public long getShootInterval(LivingEntity shooter, FireMode fireMode, ItemStack gun) {
        return 60000L / (rpm > 0 ? rpm : 300);
    }

    public List<FireMode> getFireModeSet() {
        return fireModes;
    }

    public float getZoom() {
        return zoom;
    }

    public GunReloadData getReloadData() {
        return reload;
    }
}

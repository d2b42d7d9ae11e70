// Stand-in for TaCZ's gun script API: a gun stack's index and its chambered round.
package com.tacz.guns.item;

import com.tacz.guns.api.item.nbt.GunItemDataAccessor;
import com.tacz.guns.resource.index.CommonGunIndex;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ModernKineticGunScriptAPI {
    private ItemStack itemStack;
    private LivingEntity shooter;
    private CommonGunIndex gunIndex;

    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
        this.gunIndex = itemStack.m_41720_() instanceof GunItemDataAccessor gun ? CommonGunIndex.get(gun.getGunId(itemStack)) : null;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }

    public CommonGunIndex getGunIndex() {
        return gunIndex;
    }

    public boolean hasAmmoInBarrel() {
        return itemStack.m_41784_().m_128471_("HasBulletInBarrel");
    }
}

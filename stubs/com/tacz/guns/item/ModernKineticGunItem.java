// Stand-in for TaCZ's gun item, tacz:modern_kinetic_gun: every gun is this item, told apart by the gun id in its tag.
package com.tacz.guns.item;

import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.nbt.GunItemDataAccessor;
import com.tacz.guns.resource.index.CommonGunIndex;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModernKineticGunItem extends Item implements IGun, GunItemDataAccessor {
    public ModernKineticGunItem() {
        super(new ResourceLocation("tacz:modern_kinetic_gun"));
    }

    @Override
    public float getAimingZoom(ItemStack stack) {
        CommonGunIndex index = CommonGunIndex.get(getGunId(stack));
        return index == null ? 1 : index.getGunData().getZoom();
    }
}

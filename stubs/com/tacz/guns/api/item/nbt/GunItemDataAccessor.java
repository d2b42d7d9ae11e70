// Stand-in for TaCZ's GunItemDataAccessor: the gun's data kept in the stack's tag.
package com.tacz.guns.api.item.nbt;

import com.tacz.guns.api.item.gun.FireMode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface GunItemDataAccessor {
    default ResourceLocation getGunId(ItemStack stack) {
        return new ResourceLocation(stack.m_41784_().m_128461_("GunId"));
    }

    default FireMode getFireMode(ItemStack stack) {
        String mode = stack.m_41784_().m_128461_("GunFireMode");
        return mode.isEmpty() ? FireMode.UNKNOWN : FireMode.valueOf(mode);
    }
}

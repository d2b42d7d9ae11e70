// Stand-in for TaCZ's IGun.
package com.tacz.guns.api.item;

import net.minecraft.world.item.ItemStack;

public interface IGun {
    float getAimingZoom(ItemStack stack);
}

// Stand-in for Minecraft's ItemStack: an item and its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item(new ResourceLocation("minecraft:air")));

    private final Item item;
    /**
     * The tag always exists and no count is kept; a Minecraft stack has a count and gets a tag
     * only when one is created.
     */
    private final CompoundTag tag = new CompoundTag();

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public CompoundTag m_41784_() {
        return tag;
    }

    @Override
    public String toString() {
        return item.id + (tag.isEmpty() ? "" : tag.toString());
    }
}

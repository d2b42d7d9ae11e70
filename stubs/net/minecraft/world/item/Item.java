// Stand-in for Minecraft's Item; it keeps its registry name, which the real game keeps in a registry.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Item {
    public final ResourceLocation id;

    public Item(ResourceLocation id) {
        this.id = id;
    }
}

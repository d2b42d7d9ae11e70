// Stand-in for Minecraft's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.TreeMap;

public class CompoundTag extends TreeMap<String, Object> {
    public String m_128461_(String key) {
        return get(key) instanceof String s ? s : "";
    }

    public boolean m_128471_(String key) {
        // Only a stored Boolean true counts; Minecraft's getBoolean reads a byte tag and treats
        // any nonzero value as true.
        return Boolean.TRUE.equals(get(key));
    }
}

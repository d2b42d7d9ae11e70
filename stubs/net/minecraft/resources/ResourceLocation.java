// Stand-in for Minecraft's ResourceLocation ("namespace:path"); the accessors keep their SRG names.
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) {
    public ResourceLocation(String text) {
        // Characters are not checked here; Minecraft throws for a namespace or path with invalid
        // characters.
        this(text.contains(":") ? text.substring(0, text.indexOf(':')) : "minecraft", text.substring(text.indexOf(':') + 1));
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return m_135827_ + ":" + m_135815_;
    }
}

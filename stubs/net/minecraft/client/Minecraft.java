// Stand-in for Minecraft's client: its local player, options and item renderer.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}

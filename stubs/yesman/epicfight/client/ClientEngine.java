// Stand-in for Epic Fight's ClientEngine: item renderers from assets/<ns>/item_skins/<path>.json.
package yesman.epicfight.client;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.client.renderer.patched.item.RenderItemBase;

public class ClientEngine {
    private static final ClientEngine INSTANCE = new ClientEngine();

    public final RenderEngine renderEngine = new RenderEngine();

    public static ClientEngine getInstance() {
        return INSTANCE;
    }

    public static class RenderEngine {
        public final Map<ResourceLocation, Function<JsonElement, RenderItemBase>> itemRendererTypes = new HashMap<>();
        private final Map<Item, RenderItemBase> itemRenderers = new HashMap<>();

        /** The renderer that the item's skin file names; a plain RenderItemBase when there is none. */
        public RenderItemBase getItemRenderer(ItemStack stack) {
            return itemRenderers.computeIfAbsent(stack.m_41720_(), item -> {
                JsonElement skin = ResourceManager.readJson("assets", "item_skins", item.id);
                JsonElement type = skin == null ? null : skin.getAsJsonObject().get("renderer");
                Function<JsonElement, RenderItemBase> renderer = type == null ? null : itemRendererTypes.get(new ResourceLocation(type.getAsString()));
                return renderer == null ? new RenderItemBase(skin) : renderer.apply(skin);
            });
        }
    }
}

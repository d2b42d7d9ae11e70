// Stand-in for Epic Fight's PatchedRenderersEvent (MOD bus): item renderer types by id.
package yesman.epicfight.api.client.forgeevent;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.client.renderer.patched.item.RenderItemBase;

public class PatchedRenderersEvent extends Event {
    public static class RegisterItemRenderer extends PatchedRenderersEvent {
        private final Map<ResourceLocation, Function<JsonElement, RenderItemBase>> renderers;

        public RegisterItemRenderer(Map<ResourceLocation, Function<JsonElement, RenderItemBase>> renderers) {
            this.renderers = renderers;
        }

        public void addItemRenderer(ResourceLocation id, Function<JsonElement, RenderItemBase> renderer) {
            if (renderers.putIfAbsent(id, renderer) != null) throw new IllegalArgumentException("Item renderer " + id + " is already registered");
        }
    }
}

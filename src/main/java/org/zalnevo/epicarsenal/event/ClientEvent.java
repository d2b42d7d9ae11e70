/*
 * Registers client-only hooks on the mod event bus. At client setup it attaches a camera callback
 * to Epic Fight's post-transform camera hook, and when Epic Fight asks for patched item renderers
 * it binds two item ids in this mod's namespace to the gun and throwable renderers.
 */
package org.zalnevo.epicarsenal.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.zalnevo.epicarsenal.client.RenderGunItem;
import org.zalnevo.epicarsenal.client.RenderThrowItem;
import org.zalnevo.epicarsenal.client.camera.CameraSetupEvent;

import yesman.epicfight.api.client.event.EpicFightClientHooks;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;

@Mod.EventBusSubscriber(modid = "epic_arsenal", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvent {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Registration is done once during client setup. After that, Epic Fight calls the callback
        // through its BUILD_TRANSFORM_POST hook.
        EpicFightClientHooks.Camera.BUILD_TRANSFORM_POST.registerEvent(CameraSetupEvent::onEpicFightCameraSetupEnd);
    }

    // 注册物品渲染器
    @SubscribeEvent
    public static void registerRenderers(PatchedRenderersEvent.RegisterItemRenderer event) {
        // The namespace and path must match the item's registered id for the renderer to be picked
        // for that item.
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("epic_arsenal", "gun_item"), RenderGunItem::new);
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("epic_arsenal", "throwable_item"), RenderThrowItem::new);
    }
}

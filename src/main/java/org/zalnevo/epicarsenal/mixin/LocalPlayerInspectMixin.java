/*
 * Injects at the start of the gun library's inspect routine so that inspecting forces first-person
 * view. The shadowed player field is compared with the client's local player, so only the local
 * player's inspect changes perspective. Nothing here ends first person afterwards.
 */
package org.zalnevo.epicarsenal.mixin;

import com.tacz.guns.client.gameplay.LocalPlayerInspect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.zalnevo.epicarsenal.client.PerspectiveManager;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = LocalPlayerInspect.class, remap = false)
public class LocalPlayerInspectMixin {

    @Final
    @Shadow
    private LocalPlayer player;

    @Inject(method = "inspect", at = @At("HEAD"), remap = false)
    private void inspect(CallbackInfo ci) {
        // This is a reference comparison, so an inspect tied to any other player instance leaves
        // the camera as it is.
        if (player == Minecraft.m_91087_().f_91074_) {
            PerspectiveManager.getInstance().startFirstPerson();
        }
    }
}

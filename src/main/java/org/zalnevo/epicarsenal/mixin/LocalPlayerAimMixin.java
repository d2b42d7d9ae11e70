package org.zalnevo.epicarsenal.mixin;

import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.gameplay.LocalPlayerAim;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.zalnevo.epicarsenal.client.PerspectiveManager;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs at the start of the gun mod's aim toggle, before its own aiming logic.
 */
@Mixin(value = LocalPlayerAim.class, remap = false)
public class LocalPlayerAimMixin {

    @Final
    @Shadow
    private LocalPlayer player;

    @Inject(method = "aim", at = @At("HEAD"), remap = false)
    private void aim(boolean isAim, CallbackInfo ci) {
        ItemStack mainHandItem = player.m_21205_();
        // Check if the player is holding a gun
        if (mainHandItem.m_41720_() instanceof IGun iGun) {
            // If we are aiming with a high zoom scope, switch to first person; leave it when aiming stops
            if (iGun.getAimingZoom(mainHandItem) > 2 && isAim) PerspectiveManager.getInstance().startFirstPerson();
            // Leaving first person does not depend on zoom, so any gun ends the forced view once
            // aiming stops.
            if (!isAim) PerspectiveManager.getInstance().endFirstPerson();
        }
    }
}

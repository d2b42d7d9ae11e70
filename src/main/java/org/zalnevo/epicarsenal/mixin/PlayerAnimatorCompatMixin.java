/*
 * Turns off the gun library's player-animator compatibility layer. Both injections run at the head
 * of a static method and cut it short. playAnimation returns before its body runs, and isInstalled
 * always reports false, so callers that check it treat the compatibility as absent.
 */
package org.zalnevo.epicarsenal.mixin;

import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.compat.playeranimator.PlayerAnimatorCompat;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PlayerAnimatorCompat.class, remap = false)
public class PlayerAnimatorCompatMixin {

    @Inject(method = "playAnimation", at = @At("HEAD"), cancellable = true, remap = false)
    private static void playAnimation(LivingEntity livingEntity, GunDisplayInstance display, float limbSwingAmount, CallbackInfo ci) {
        // Canceling at HEAD skips the whole original body on every call, whatever the entity or
        // display passed in.
        ci.cancel();
    }

    @Inject(method = "isInstalled", at = @At("HEAD"), cancellable = true, remap = false)
    private static void isInstalled(CallbackInfoReturnable<Boolean> cir) {
        // The method now returns false whatever the real install state is.
        cir.setReturnValue(false);
        cir.cancel();
    }
}

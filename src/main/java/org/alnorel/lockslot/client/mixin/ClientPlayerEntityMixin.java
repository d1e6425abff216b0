/*
 * Cancels LocalPlayer.drop at its head and makes it return false when LockSlotClient reports the
 * selected slot locked and the config's protectDropKey is set, calling LockSlotClient.deny first;
 * otherwise drop runs unchanged.
 */
package org.alnorel.lockslot.client.mixin;

import net.minecraft.client.player.LocalPlayer;

import org.alnorel.lockslot.client.LockSlotClient;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalPlayer.class)
public class ClientPlayerEntityMixin {
    @Inject(method = "drop", at = @At("HEAD"), cancellable = true)
    private void lockslot$preventLockedSlotDrop(boolean fullStack, CallbackInfoReturnable<Boolean> cir) {
        if (LockSlotClient.isSelectedSlotLocked() && LockSlotClient.config().protectDropKey) {
            LockSlotClient.deny();
            cir.setReturnValue(false);
        }
    }
}

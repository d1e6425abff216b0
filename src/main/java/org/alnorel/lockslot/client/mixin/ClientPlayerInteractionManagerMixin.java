/*
 * Cancels client-side container clicks that would move items into or out of locked hotbar slots,
 * before the click is processed. The hook at the head of handleContainerInput resolves the clicked
 * slot and maps it to a hotbar index through LockSlotClient. For swaps it also checks the slot
 * named by the button. Any blocked click calls deny and cancels the original method.
 */
package org.alnorel.lockslot.client.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;

import org.alnorel.lockslot.client.LockSlotClient;
import org.alnorel.lockslot.client.config.LockSlotConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MultiPlayerGameMode.class)
public class ClientPlayerInteractionManagerMixin {
    /**
     * Swap button value that names the offhand instead of a hotbar slot; shouldBlockSwap compares
     * it with button.
     */
    private static final int OFFHAND_SLOT_INDEX = 40;

    @Inject(method = "handleContainerInput", at = @At("HEAD"), cancellable = true)
    private void lockslot$preventLockedSlotClick(
            int syncId,
            int slotId,
            int button,
            ContainerInput actionType,
            Player player,
            CallbackInfo ci
    ) {
        // While locking is turned off, every click passes through untouched.
        if (!LockSlotClient.isEnabled()) {
            return;
        }

        Slot clickedSlot = getSlot(player, syncId, slotId);
        // The checks below treat a negative index as a click outside the hotbar, so it never
        // counts as locked.
        int clickedHotbarSlot = LockSlotClient.toHotbarIndex(clickedSlot);

        // Swaps return inside this branch, so the general check below never runs for them.
        if (actionType == ContainerInput.SWAP) {
            if (shouldBlockSwap(clickedHotbarSlot, button)) {
                LockSlotClient.deny();
                ci.cancel();
            }

            return;
        }

        if (clickedHotbarSlot >= 0 && LockSlotClient.isHotbarSlotLocked(clickedHotbarSlot)) {
            LockSlotClient.deny();
            ci.cancel();
        }
    }

    // For a swap, the button is the target hotbar index, or the offhand slot index.
    private static boolean shouldBlockSwap(int clickedHotbarSlot, int button) {
        // Example: button 2 with hotbar slot 2 locked blocks the swap even when the clicked slot
        // itself is unlocked.
        if (button >= 0 && button < LockSlotConfig.HOTBAR_SIZE) {
            return LockSlotClient.isHotbarSlotLocked(button)
                    || (clickedHotbarSlot >= 0 && LockSlotClient.isHotbarSlotLocked(clickedHotbarSlot));
        }

        // Offhand swaps are blocked only when the config option is on and the clicked slot is a
        // locked hotbar slot.
        if (button == OFFHAND_SLOT_INDEX && LockSlotClient.config().protectOffhandSwap) {
            return clickedHotbarSlot >= 0 && LockSlotClient.isHotbarSlotLocked(clickedHotbarSlot);
        }

        return false;
    }

    private static Slot getSlot(Player player, int syncId, int slotId) {
        if (slotId < 0 || player == null) {
            return null;
        }

        // Uses the local player's open menu when its containerId equals syncId, and otherwise
        // falls back to the given player's menu.
        AbstractContainerMenu menu = Minecraft.getInstance().player != null
                && Minecraft.getInstance().player.containerMenu.containerId == syncId
                ? Minecraft.getInstance().player.containerMenu
                : player.containerMenu;
        // An out-of-range slotId gives null instead of an index error.
        return menu != null && slotId < menu.slots.size() ? menu.getSlot(slotId) : null;
    }
}

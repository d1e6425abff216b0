/*
 * Keeps the one loaded LockSlotConfig and wires it into the client: init loads it, registers two
 * key mappings, a per-tick handler and a HUD element. Each tick, the handler drains key presses.
 * The lock key flips the lock on the selected hotbar slot and saves at once. The settings key
 * opens the config screen. Each frame, the HUD callback draws a small "L" marker on every locked
 * hotbar slot. The public helpers answer whether a slot is locked or is a player hotbar slot, and
 * deny shows the action-bar notice. init must run first, because deny, the tick handler and the
 * renderer read config without a null check.
 */
package org.alnorel.lockslot.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

import org.alnorel.lockslot.client.config.LockSlotConfig;
import org.alnorel.lockslot.client.gui.LockSlotConfigScreen;
import org.lwjgl.glfw.GLFW;

public final class LockSlotClient {
    public static final String MOD_ID = "lockslot";

    /**
     * The hotbar's left edge is the screen centre minus 91, and its top is 22 above the bottom.
     * For a scaled width of 480 that gives x = 240 - 91 = 149.
     */
    private static final int HOTBAR_X_OFFSET = 91;
    private static final int HOTBAR_Y_OFFSET = 22;
    /**
     * Each hotbar cell is 20 wide, so slot i starts at x + 20 * i. The corner offsets also use
     * this as the cell size.
     */
    private static final int SLOT_SPACING = 20;
    private static final int INDICATOR_SIZE = 10;
    private static final int INDICATOR_FILL_COLOR = 0xCC111111;
    private static final int INDICATOR_BORDER_COLOR = 0xFFE6D17A;
    private static final int INDICATOR_TEXT_OFFSET_X = 2;
    private static final int INDICATOR_TEXT_OFFSET_Y = 1;

    /**
     * Both mappings stay null until init registers them. The tick handler calls them without
     * checking.
     */
    private static KeyMapping toggleCurrentSlotKey;
    private static KeyMapping openSettingsKey;
    /**
     * This stays null before init. isEnabled guards against that, but deny, toggleSelectedSlot and
     * renderHotbarOverlay do not.
     */
    private static LockSlotConfig config;

    private LockSlotClient() {
    }

    public static void init() {
        config = LockSlotConfig.load();

        // Both key mappings are registered under this one category, identified as lockslot:main.
        KeyMapping.Category category = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "main"));

        toggleCurrentSlotKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.lockslot.toggle_current_slot",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_L,
                category
        ));

        // GLFW_KEY_UNKNOWN leaves this key unbound by default, so the user must assign it before
        // the settings key does anything.
        openSettingsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.lockslot.open_settings",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_UNKNOWN,
                category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(LockSlotClient::onClientTick);
        // addLast registers the marker after the other HUD elements, so it is drawn over the
        // hotbar.
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(MOD_ID, "lock_indicator"), LockSlotClient::renderHotbarOverlay);
    }

    public static LockSlotConfig config() {
        return config;
    }

    public static boolean isEnabled() {
        return config != null && config.enabled;
    }

    /**
     * Indexes outside 0..8 return false instead of throwing, because LockSlotConfig.isSlotLocked
     * checks bounds.
     */
    public static boolean isHotbarSlotLocked(int hotbarSlot) {
        return isEnabled() && config.isSlotLocked(hotbarSlot);
    }

    public static boolean isSelectedSlotLocked() {
        Minecraft client = Minecraft.getInstance();
        return client.player != null && isHotbarSlotLocked(client.player.getInventory().getSelectedSlot());
    }

    public static boolean isPlayerHotbarSlot(Slot slot) {
        Minecraft client = Minecraft.getInstance();
        // The slot must belong to this player's own Inventory object, not just have a small index.
        // A chest slot with container index 2 returns false.
        return slot != null
                && client.player != null
                && slot.container == client.player.getInventory()
                && slot.getContainerSlot() >= 0
                && slot.getContainerSlot() < Inventory.getSelectionSize();
    }

    public static int toHotbarIndex(Slot slot) {
        // Returns -1 for anything that is not one of the player's hotbar slots.
        return isPlayerHotbarSlot(slot) ? slot.getContainerSlot() : -1;
    }

    public static void deny() {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) {
            return;
        }

        // When this option is off, deny shows no feedback at all.
        if (config.showActionbarMessage) {
            client.player.sendOverlayMessage(Component.translatable("message.lockslot.slot_locked"));
        }
    }

    private static void onClientTick(Minecraft client) {
        // consumeClick returns true once per queued press, so two presses within one tick toggle
        // twice and leave the slot as it was.
        while (toggleCurrentSlotKey.consumeClick()) {
            toggleSelectedSlot(client);
        }

        while (openSettingsKey.consumeClick()) {
            // The current screen is passed as the parent, so closing the settings returns to it.
            client.setScreenAndShow(LockSlotConfigScreen.create(client.gui.screen()));
        }
    }

    private static void toggleSelectedSlot(Minecraft client) {
        // While the mod is disabled, the toggle key is ignored silently and no message is shown.
        if (client.player == null || !config.enabled) {
            return;
        }

        int slot = client.player.getInventory().getSelectedSlot();
        boolean locked = config.isSlotLocked(slot);
        config.setSlotLocked(slot, !locked);
        // Every toggle writes the file immediately, so the lock survives a restart.
        config.save();

        // locked holds the old state, so a slot that was locked now reports "unlocked". The number
        // is one-based: selected index 0 is shown as 1.
        client.player.sendOverlayMessage(Component.translatable(
                locked ? "message.lockslot.slot_unlocked" : "message.lockslot.slot_locked",
                slot + 1
        ));
    }

    private static void renderHotbarOverlay(GuiGraphicsExtractor context, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        // Drawing needs both the master switch and enableRender.
        if (client.player == null || !config.enabled || !config.enableRender) {
            return;
        }

        int scaledWidth = client.getWindow().getGuiScaledWidth();
        int scaledHeight = client.getWindow().getGuiScaledHeight();
        int x = scaledWidth / 2 - HOTBAR_X_OFFSET;
        int y = scaledHeight - HOTBAR_Y_OFFSET;

        for (int i = 0; i < Inventory.getSelectionSize(); i++) {
            if (!config.isSlotLocked(i)) {
                continue;
            }

            // With x = 149 and i = 3, the marker's cell starts at 149 + 60 = 209.
            int slotX = x + i * SLOT_SPACING;
            renderLockIndicator(context, client, slotX, y);
        }
    }

    private static void renderLockIndicator(GuiGraphicsExtractor context, Minecraft client, int slotX, int slotY) {
        int markerX = slotX + cornerOffsetX(config.indicatorCorner);
        int markerY = slotY + cornerOffsetY(config.indicatorCorner);

        context.fill(markerX, markerY, markerX + INDICATOR_SIZE, markerY + INDICATOR_SIZE, INDICATOR_FILL_COLOR);
        context.outline(markerX, markerY, INDICATOR_SIZE, INDICATOR_SIZE, INDICATOR_BORDER_COLOR);
        context.text(client.font, "L", markerX + INDICATOR_TEXT_OFFSET_X, markerY + INDICATOR_TEXT_OFFSET_Y,
                INDICATOR_BORDER_COLOR, false);
    }

    /**
     * Left corners sit 1 pixel in from the cell edge. Right corners sit at 20 - 10 - 1 = 9, so the
     * 10-pixel marker spans 9 to 19 and stays inside the 20-pixel cell.
     */
    private static int cornerOffsetX(LockSlotConfig.IndicatorCorner corner) {
        return switch (corner) {
            case TOP_LEFT, BOTTOM_LEFT -> 1;
            case TOP_RIGHT, BOTTOM_RIGHT -> SLOT_SPACING - INDICATOR_SIZE - 1;
        };
    }

    private static int cornerOffsetY(LockSlotConfig.IndicatorCorner corner) {
        return switch (corner) {
            case TOP_LEFT, TOP_RIGHT -> 1;
            case BOTTOM_LEFT, BOTTOM_RIGHT -> SLOT_SPACING - INDICATOR_SIZE - 1;
        };
    }
}

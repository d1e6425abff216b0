/*
 * Builds a Cloth Config settings screen that edits the shared LockSlotConfig instance in place.
 * There are four categories: general, protections, feedback, and one toggle per hotbar slot. Each
 * entry starts from the current field value. Its save consumer writes the chosen value back into
 * that field, and the saving runnable persists the object through config.save. Because the object
 * is shared, the HUD and the lock checks see saved changes at once.
 */
package org.alnorel.lockslot.client.gui;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.alnorel.lockslot.client.LockSlotClient;
import org.alnorel.lockslot.client.config.LockSlotConfig;

public final class LockSlotConfigScreen {
    private LockSlotConfigScreen() {
    }

    public static Screen create(Screen parent) {
        // This must run after LockSlotClient.init, or config is null and the first field read
        // throws.
        LockSlotConfig config = LockSlotClient.config();
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("title.lockslot.settings"))
                .setSavingRunnable(config::save);

        ConfigEntryBuilder entries = builder.entryBuilder();

        ConfigCategory general = builder.getOrCreateCategory(Component.translatable("category.lockslot.general"));
        // The default values given to the entries match the field initializers in LockSlotConfig,
        // so "reset" brings back first-run behaviour.
        general.addEntry(entries.startBooleanToggle(Component.translatable("option.lockslot.enabled"), config.enabled)
                .setDefaultValue(true)
                .setSaveConsumer(value -> config.enabled = value)
                .build());

        ConfigCategory protections = builder.getOrCreateCategory(Component.translatable("category.lockslot.protections"));
        protections.addEntry(entries.startBooleanToggle(Component.translatable("option.lockslot.protectDropKey"), config.protectDropKey)
                .setDefaultValue(true)
                .setSaveConsumer(value -> config.protectDropKey = value)
                .build());
        protections.addEntry(entries.startBooleanToggle(Component.translatable("option.lockslot.protectOffhandSwap"), config.protectOffhandSwap)
                .setDefaultValue(true)
                .setSaveConsumer(value -> config.protectOffhandSwap = value)
                .build());

        ConfigCategory feedback = builder.getOrCreateCategory(Component.translatable("category.lockslot.feedback"));
        feedback.addEntry(entries.startBooleanToggle(Component.translatable("option.lockslot.showActionbarMessage"), config.showActionbarMessage)
                .setDefaultValue(true)
                .setSaveConsumer(value -> config.showActionbarMessage = value)
                .build());
        feedback.addEntry(entries.startBooleanToggle(Component.translatable("option.lockslot.enableRender"), config.enableRender)
                .setDefaultValue(true)
                .setSaveConsumer(value -> config.enableRender = value)
                .build());
        feedback.addEntry(entries.startEnumSelector(Component.translatable("option.lockslot.indicatorCorner"), LockSlotConfig.IndicatorCorner.class, config.indicatorCorner)
                .setDefaultValue(LockSlotConfig.IndicatorCorner.TOP_RIGHT)
                .setEnumNameProvider(value -> Component.translatable(((LockSlotConfig.IndicatorCorner) value).translationKey()))
                .setSaveConsumer(value -> config.indicatorCorner = value)
                .build());

        ConfigCategory slots = builder.getOrCreateCategory(Component.translatable("category.lockslot.slots"));
        for (int i = 0; i < LockSlotConfig.HOTBAR_SIZE; i++) {
            // The loop variable changes on each pass, so a lambda cannot capture it. This
            // per-iteration copy fixes the index for each save consumer.
            int slot = i;
            // The label is one-based, so slot index 0 appears as slot 1. Indexing lockedSlots
            // directly relies on normalize having left nine entries.
            slots.addEntry(entries.startBooleanToggle(Component.translatable("option.lockslot.slot", i + 1), config.lockedSlots[slot])
                    .setDefaultValue(false)
                    .setSaveConsumer(value -> config.lockedSlots[slot] = value)
                    .build());
        }

        // Only builds the screen; the caller decides when to show it.
        return builder.build();
    }
}

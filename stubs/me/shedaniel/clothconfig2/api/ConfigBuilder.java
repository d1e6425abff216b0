// Cloth Config replacement, small but working.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// The builder is also the screen it builds.
public class ConfigBuilder extends Screen {
    public final Map<Component, ConfigCategory> categories = new LinkedHashMap<>();
    public Screen parent;
    private Runnable savingRunnable = () -> { };

    private ConfigBuilder() {
        // Title stays null until setTitle; Cloth Config's builder starts with a default title.
        super(null);
    }

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name, key -> new ConfigCategory());
    }

    public Screen build() {
        return this;
    }

    public void saveAll() {
        categories.values().forEach(category -> category.entries.forEach(ConfigEntry::save));
        savingRunnable.run();
    }
}

// Cloth Config replacement, small but working.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(Component name, boolean value) {
        return new ConfigEntry<>(name, value);
    }

    /**
     * Ignores type; Cloth Config uses it to list the enum's values.
     */
    public <T extends Enum<?>> ConfigEntry<T> startEnumSelector(Component name, Class<T> type, T value) {
        return new ConfigEntry<>(name, value);
    }
}

// Cloth Config replacement, small but working.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

// An option and its own builder.
public class ConfigEntry<T> {
    public final Component name;
    public T value;
    private Consumer<T> saveConsumer = value -> { };

    ConfigEntry(Component name, T value) {
        this.name = name;
        this.value = value;
    }

    // Nothing is drawn or reset here, so the default and value names are not kept.
    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> setEnumNameProvider(Function<T, Component> nameProvider) {
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    void save() {
        saveConsumer.accept(value);
    }
}

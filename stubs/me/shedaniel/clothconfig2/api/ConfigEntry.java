// Small working replacement for Cloth Config (not available here): only what LockSlot uses.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

// One option on the screen: a value the user can change, handed to its save consumer on saving.
public class ConfigEntry<T> {
    private final FieldBuilder<T> field;
    private T value;

    ConfigEntry(FieldBuilder<T> field) {
        this.field = field;
        this.value = field.value;
    }

    public Component getFieldName() {
        return field.name;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void resetToDefault() {
        value = field.defaultValue;
    }

    // How the value is shown, where a name provider is set.
    public Component getValueName() {
        return field.nameProvider == null ? null : field.nameProvider.apply(value);
    }

    void save() {
        field.saveConsumer.accept(value);
    }
}

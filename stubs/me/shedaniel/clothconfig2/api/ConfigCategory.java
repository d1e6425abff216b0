// Cloth Config replacement, small but working.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

// Its name is its key in ConfigBuilder.categories.
public class ConfigCategory {
    public final List<ConfigEntry<?>> entries = new ArrayList<>();

    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}

/*
 * Stores the mod's settings as pretty-printed JSON in lockslot.json inside Fabric's config
 * directory. load reads the file through Gson. When the file is missing, unreadable or malformed,
 * load falls back to defaults and writes them out. save normalizes first, so each written file
 * holds a nine-entry lock array and a non-null corner. The fields are public and are changed in
 * place by the client and the settings screen.
 */
package org.alnorel.lockslot.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class LockSlotConfig {
    public static final int HOTBAR_SIZE = 9;

    /**
     * Gson fills the object through its no-argument constructor, so fields absent from the JSON
     * keep the defaults declared below.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("lockslot.json");

    public boolean enabled = true;
    /**
     * Index i is hotbar slot i, from 0 to 8. normalize restores the length to nine when a file
     * gives another length or null.
     */
    public boolean[] lockedSlots = new boolean[HOTBAR_SIZE];
    public boolean protectDropKey = true;
    public boolean protectOffhandSwap = true;
    public boolean showActionbarMessage = true;
    public boolean enableRender = true;
    public IndicatorCorner indicatorCorner = IndicatorCorner.TOP_RIGHT;

    public static LockSlotConfig load() {
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            LockSlotConfig config = GSON.fromJson(reader, LockSlotConfig.class);
            // Gson returns null for an empty file, which is treated here as all defaults.
            if (config == null) {
                config = new LockSlotConfig();
            }
            config.normalize();
            return config;
        } catch (NoSuchFileException e) {
            // On first run there is no file, so the defaults are written to create one.
            LockSlotConfig config = new LockSlotConfig();
            config.save();
            return config;
        } catch (IOException | JsonParseException e) {
            // A malformed or unreadable file is overwritten with defaults, and its old contents
            // are lost.
            LockSlotConfig config = new LockSlotConfig();
            config.save();
            return config;
        }
    }

    public void save() {
        normalize();
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            // A failed write is only logged. The in-memory values stay as they are, so the session
            // goes on with unsaved settings.
            System.err.println("[LockSlot] Failed to save config: " + e.getMessage());
        }
    }

    public boolean isSlotLocked(int hotbarSlot) {
        return hotbarSlot >= 0 && hotbarSlot < lockedSlots.length && lockedSlots[hotbarSlot];
    }

    /**
     * Out-of-range indexes are ignored without error.
     */
    public void setSlotLocked(int hotbarSlot, boolean locked) {
        if (hotbarSlot >= 0 && hotbarSlot < lockedSlots.length) {
            lockedSlots[hotbarSlot] = locked;
        }
    }

    private void normalize() {
        if (indicatorCorner == null) {
            indicatorCorner = IndicatorCorner.TOP_RIGHT;
        }
        // A stored array of 5 keeps its five values and gains four unlocked slots. An array of 12
        // keeps only the first nine. A null array becomes nine unlocked slots.
        if (lockedSlots == null || lockedSlots.length != HOTBAR_SIZE) {
            boolean[] fixed = new boolean[HOTBAR_SIZE];
            if (lockedSlots != null) {
                System.arraycopy(lockedSlots, 0, fixed, 0, Math.min(lockedSlots.length, fixed.length));
            }
            lockedSlots = fixed;
        }
    }

    /**
     * Each constant carries the translation key that the settings screen shows as its label.
     */
    public enum IndicatorCorner {
        TOP_LEFT("option.lockslot.indicatorCorner.topLeft"),
        TOP_RIGHT("option.lockslot.indicatorCorner.topRight"),
        BOTTOM_LEFT("option.lockslot.indicatorCorner.bottomLeft"),
        BOTTOM_RIGHT("option.lockslot.indicatorCorner.bottomRight");

        private final String translationKey;

        IndicatorCorner(String translationKey) {
            this.translationKey = translationKey;
        }

        public String translationKey() {
            return translationKey;
        }
    }
}

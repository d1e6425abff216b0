// Fabric Loader stand-in.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the fabric.configDir property or uses a relative config folder; Fabric uses the game
     * directory's config folder.
     */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "config"));
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                FabricLoader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        }
        return entrypoints;
    }
}

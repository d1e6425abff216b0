package org.alnorel.lockslot.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class MainClientTest {
    @Test
    void loadCreatesDefaultConfigAndRegistersKeysTickAndHud() throws Exception {
        Host.load();

        JsonObject saved = Host.savedConfig();
        assertTrue(saved.get("enabled").getAsBoolean());
        assertEquals(9, saved.getAsJsonArray("lockedSlots").size());
        assertEquals("TOP_RIGHT", saved.get("indicatorCorner").getAsString());

        KeyMapping toggle = Host.key("key.lockslot.toggle_current_slot");
        assertEquals(GLFW.GLFW_KEY_L, toggle.getKey());
        assertEquals(GLFW.GLFW_KEY_UNKNOWN, Host.key("key.lockslot.open_settings").getKey());
        assertEquals("lockslot:main", toggle.getCategory().id().toString());
        JsonObject lang = Host.resource("assets/lockslot/lang/en_us.json");
        assertTrue(lang.has("key.category.lockslot.main") && lang.has(toggle.getName())
                && lang.has("key.lockslot.open_settings"));

        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners().size());
        assertTrue(HudElementRegistry.elements().containsKey(Identifier.fromNamespaceAndPath("lockslot", "lock_indicator")));
    }
}

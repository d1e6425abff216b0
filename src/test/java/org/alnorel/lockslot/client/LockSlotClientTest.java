/*
 * Checks the LockSlot client mod end to end. The mod's entrypoints run once, after the config file
 * is deleted. Before each test the mod's own config object is reset to defaults field by field,
 * and the client gets a new player with no screen open. Key presses are a KeyMapping.click
 * followed by one client tick, the HUD is read back as recorded draw-call strings, and saved
 * settings are read by parsing the config file as JSON. Mixin handlers are found through
 * lockslot.mixins.json and called directly with a CallbackInfo, whose cancel state and return
 * value the tests inspect.
 */
package org.alnorel.lockslot.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.ContainerInput;

import org.alnorel.lockslot.client.config.LockSlotConfig;
import org.alnorel.lockslot.client.config.LockSlotConfig.IndicatorCorner;
import org.alnorel.lockslot.client.gui.LockSlotConfigScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class LockSlotClientTest {
    private static final Minecraft client = Minecraft.getInstance();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("lockslot.json");
    // In the stand-in inventory menu, hotbar slot n is menu slot 36 + n; 20 is in the main inventory.
    private static final int HOTBAR = 36;
    private static final int MAIN = 20;

    /**
     * The file as the mod's first load wrote it, before any test edits the config; later tests
     * treat it as the expected default file.
     */
    private static JsonObject created;
    /**
     * The object LockSlotClient.config() hands out, so a field set here changes at once what the
     * mod's key, HUD and mixin handlers see.
     */
    private LockSlotConfig config;
    private LocalPlayer player;

    @BeforeAll
    static void load() throws Exception {
        // Deleting first makes the load below create the file from defaults, which created
        // captures.
        Files.deleteIfExists(CONFIG_FILE);
        // Runs once for the whole class, which the first test's count of exactly one tick listener
        // depends on.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        created = saved();
    }

    @BeforeEach
    void reset() throws Exception {
        config = LockSlotClient.config();
        // Copies each public instance field's default from a fresh LockSlotConfig into the
        // existing object instead of replacing it, since the mod keeps its reference; static
        // fields are left alone.
        for (Field field : LockSlotConfig.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.set(config, field.get(new LockSlotConfig()));
            }
        }
        player = client.player = new LocalPlayer();
        client.setScreenAndShow(null);
    }

    private static JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(CONFIG_FILE)).getAsJsonObject();
    }

    private static KeyMapping key(String name) {
        // Throws NoSuchElementException if no registered mapping has that name.
        return KeyMapping.ALL.stream().filter(key -> key.name.equals(name)).findFirst().get();
    }

    private static void press(int glfwKey) {
        // click only counts a press on mappings currently bound to glfwKey; the tick then runs the
        // end-of-tick listeners, where the mod acts on it.
        KeyMapping.click(glfwKey);
        client.tick();
    }

    private static List<String> drawHud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        client.renderHud(graphics);
        return graphics.calls;
    }

    @Test
    void loadCreatesDefaultConfigAndRegistersKeysTickAndHud() {
        // The created file must equal Gson's default serialization of a fresh LockSlotConfig.
        assertEquals(new Gson().toJsonTree(new LockSlotConfig()), created);
        assertEquals(GLFW.GLFW_KEY_L, key("key.lockslot.toggle_current_slot").key);
        assertEquals(GLFW.GLFW_KEY_UNKNOWN, key("key.lockslot.open_settings").key);
        assertEquals("main", key("key.lockslot.open_settings").category.id().path());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.size());
        assertTrue(HudElementRegistry.ELEMENTS.containsKey(Identifier.fromNamespaceAndPath("lockslot", "lock_indicator")));
    }

    @Test
    void toggleKeyLocksAndUnlocksSelectedSlot() throws Exception {
        // Index 4 is the fifth hotbar slot, which is why both messages below carry 5.
        player.getInventory().selected = 4;
        press(GLFW.GLFW_KEY_L);
        assertTrue(saved().getAsJsonArray("lockedSlots").get(4).getAsBoolean());
        press(GLFW.GLFW_KEY_L);
        assertFalse(config.isSlotLocked(4));
        assertEquals(List.of(Component.translatable("message.lockslot.slot_locked", 5),
                Component.translatable("message.lockslot.slot_unlocked", 5)), player.overlayMessages);

        // With the mod disabled the key neither toggles nor adds a message, so the count stays at
        // the earlier 2.
        config.enabled = false;
        press(GLFW.GLFW_KEY_L);
        assertFalse(config.isSlotLocked(4));
        assertEquals(2, player.overlayMessages.size());
    }

    @Test
    void hudMarksLockedSlotsAtTheConfiguredCorner() {
        // Slot index 2 is the third hotbar slot; with a 427 by 240 scaled window the box's left
        // edge is 213 - 91 + 40 + 1 = 163 and its top is 218 + 9 = 227, giving a 10 by 10 box that
        // ends at 173, 237.
        config.setSlotLocked(2, true);
        config.indicatorCorner = IndicatorCorner.BOTTOM_LEFT;
        // the hotbar is at (427 / 2 - 91, 240 - 22); slot 2 is 40 further; the corner is 1 and 9 in
        assertEquals(List.of("fill 163 227 173 237 cc111111", "outline 163 227 10 10 ffe6d17a",
                "text L 165 228 ffe6d17a"), drawHud());
        // Markers are drawn only when both enableRender and enabled are true; turning off either
        // one leaves the frame empty.
        config.enableRender = false;
        assertEquals(List.of(), drawHud());
        config.enableRender = true;
        config.enabled = false;
        assertEquals(List.of(), drawHud());
    }

    @Test
    void boundSettingsKeyOpensSettingsOverTheOpenScreen() {
        Screen open = new Screen(Component.translatable("menu.game"));
        client.setScreenAndShow(open);
        key("key.lockslot.open_settings").key = GLFW.GLFW_KEY_O;
        press(GLFW.GLFW_KEY_O);
        // The opened settings screen is the ConfigBuilder itself, now in gui.screen, with the
        // screen that was open before as its parent.
        ConfigBuilder settings = (ConfigBuilder) client.gui.screen();
        assertSame(open, settings.parent);
        assertEquals(Component.translatable("title.lockslot.settings"), settings.title);
    }

    @SuppressWarnings("unchecked")
    private static ConfigEntry<Object> entry(ConfigBuilder settings, String key, Object... args) {
        return (ConfigEntry<Object>) settings.categories.values().stream().flatMap(category -> category.entries.stream())
                .filter(entry -> entry.name.equals(Component.translatable(key, args))).findFirst().get();
    }

    @Test
    void settingsScreenSavesEditedEntriesIntoConfigAndFile() throws Exception {
        ConfigBuilder settings = (ConfigBuilder) LockSlotConfigScreen.create(null);
        // Four categories in insertion order with 1, 2, 3 and 9 entries; adding or moving an
        // option changes this list.
        assertEquals(List.of(1, 2, 3, 9), settings.categories.values().stream().map(category -> category.entries.size()).toList());
        // Slot entries are numbered from 1, so entry 3 is lockedSlots index 2, which the check
        // below reads.
        entry(settings, "option.lockslot.slot", 3).value = true;
        entry(settings, "option.lockslot.protectDropKey").value = false;
        entry(settings, "option.lockslot.indicatorCorner").value = IndicatorCorner.BOTTOM_LEFT;
        // Runs each entry's save consumer into the config and then the saving runnable, which has
        // to write the file for the checks below to pass.
        settings.saveAll();

        JsonObject saved = saved();
        assertTrue(saved.getAsJsonArray("lockedSlots").get(2).getAsBoolean());
        assertFalse(saved.get("protectDropKey").getAsBoolean());
        assertEquals("BOTTOM_LEFT", saved.get("indicatorCorner").getAsString());
    }

    @Test
    void modMenuGivesTheSettingsScreenForItsParent() throws Exception {
        Screen modList = new Screen(Component.translatable("modmenu.title"));
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        assertSame(modList, ((ConfigBuilder) modMenu.getModConfigScreenFactory().create(modList)).parent);
    }

    @Test
    void configFileIsReadAndNormalizedAndMalformedOneRewritten() throws Exception {
        // The two-element lockedSlots is padded to 9 with slot 1 still locked, and a null corner
        // becomes TOP_RIGHT.
        Files.writeString(CONFIG_FILE, "{\"enabled\": false, \"lockedSlots\": [false, true], \"indicatorCorner\": null}");
        LockSlotConfig read = LockSlotConfig.load();
        assertFalse(read.enabled);
        assertEquals(9, read.lockedSlots.length);
        assertTrue(read.isSlotLocked(1));
        assertEquals(IndicatorCorner.TOP_RIGHT, read.indicatorCorner);

        // Unparsable JSON gives a default config, with enabled true, and the file is overwritten
        // with the same content the first load wrote.
        Files.writeString(CONFIG_FILE, "{\"enabled\": fal");
        assertTrue(LockSlotConfig.load().enabled);
        assertEquals(created, saved());
    }

    // Calls the handler that lockslot.mixins.json injects into this method, as the woven method would at
    // its head, and returns its CallbackInfo.
    private static <C extends CallbackInfo> C inject(String method, C ci, Object... args) throws Exception {
        JsonObject mixins = JsonParser.parseReader(new InputStreamReader(
                LockSlotClientTest.class.getResourceAsStream("/lockslot.mixins.json"))).getAsJsonObject();
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Only the first target name in the @Inject method list is compared, not the
                // injection point, and getDeclaredMethods gives no fixed order for several
                // matches.
                if (inject != null && inject.method()[0].equals(method)) {
                    // A handler takes the target's arguments followed by the CallbackInfo, so ci
                    // goes last.
                    Object[] all = Arrays.copyOf(args, args.length + 1);
                    all[args.length] = ci;
                    handler.setAccessible(true);
                    // Each call builds a new mixin instance through its public no-argument
                    // constructor, so this inside a handler is not the player.
                    handler.invoke(mixin.getConstructor().newInstance(), all);
                }
            }
        }
        return ci;
    }

    private boolean cancelled(int slot, int button, ContainerInput input) throws Exception {
        return inject("handleContainerInput", new CallbackInfo("handleContainerInput", true), 0, slot, button, input,
                player).isCancelled();
    }

    @Test
    void clickOnLockedHotbarSlotIsCancelled() throws Exception {
        config.setSlotLocked(3, true);
        // HOTBAR + 3 is menu slot 39, whose container slot is 3 of the player inventory, the
        // locked hotbar slot.
        assertTrue(cancelled(HOTBAR + 3, 0, ContainerInput.PICKUP));
        assertEquals(List.of(Component.translatable("message.lockslot.slot_locked")), player.overlayMessages);
        assertFalse(cancelled(HOTBAR + 4, 0, ContainerInput.QUICK_MOVE));
        // Menu slot 3 belongs to the crafting and armour container, so its container slot 3 does
        // not count as hotbar slot 3.
        assertFalse(cancelled(3, 0, ContainerInput.PICKUP), "slot 3 of another container");
        // -999, the index for a click outside the window, has no entry in the menu's slot list,
        // yet the call returns without a lookup error.
        assertFalse(cancelled(-999, 0, ContainerInput.PICKUP), "outside the window");
        config.showActionbarMessage = false;
        assertTrue(cancelled(HOTBAR + 3, 0, ContainerInput.PICKUP));
        assertEquals(1, player.overlayMessages.size());
        config.enabled = false;
        assertFalse(cancelled(HOTBAR + 3, 0, ContainerInput.PICKUP));
    }

    @Test
    void swapsIntoOrOutOfLockedSlotAreCancelled() throws Exception {
        config.setSlotLocked(3, true);
        // For SWAP the button is the hotbar index to swap with, or 40 for the offhand: slot 20
        // with hotbar 3 touches the locked slot, while slot 20 with hotbar 5 does not.
        assertTrue(cancelled(MAIN, 3, ContainerInput.SWAP));
        assertTrue(cancelled(HOTBAR + 3, 5, ContainerInput.SWAP));
        assertFalse(cancelled(MAIN, 5, ContainerInput.SWAP));
        assertTrue(cancelled(HOTBAR + 3, 40, ContainerInput.SWAP), "offhand");
        player.getInventory().selected = 3;
        assertFalse(cancelled(MAIN, 40, ContainerInput.SWAP), "selected slot is not swapped");
        config.protectOffhandSwap = false;
        assertFalse(cancelled(HOTBAR + 3, 40, ContainerInput.SWAP));
    }

    private CallbackInfoReturnable<Boolean> drop() throws Exception {
        return inject("drop", new CallbackInfoReturnable<>("drop", true), false);
    }

    @Test
    void dropKeyDropsNothingFromLockedSelectedSlot() throws Exception {
        config.setSlotLocked(3, true);
        player.getInventory().selected = 3;
        // A refused drop shows as a return value of false set by the handler.
        assertEquals(false, drop().getReturnValue());
        config.protectDropKey = false;
        assertFalse(drop().isCancelled());
        config.protectDropKey = true;
        player.getInventory().selected = 4;
        // Protection covers only the selected slot, here the unlocked slot 4.
        assertFalse(drop().isCancelled());
    }
}

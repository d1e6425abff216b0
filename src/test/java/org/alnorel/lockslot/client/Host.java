package org.alnorel.lockslot.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;

import org.alnorel.lockslot.client.config.LockSlotConfig;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// The host's part for the tests: Fabric Loader, the game's keys, ticks and HUD, and the woven mixins.
final class Host {
    static final Minecraft client = Minecraft.getInstance();

    private Host() {
    }

    // Starts the game with no config file; Surefire gives each test class a JVM of its own.
    static void load() throws IOException {
        Files.deleteIfExists(configFile());
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    // The default config in memory, a new player on the selected slot, no screen open.
    static LocalPlayer reset(int selectedSlot) throws IllegalAccessException {
        LockSlotConfig defaults = new LockSlotConfig();
        for (Field field : LockSlotConfig.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.set(LockSlotClient.config(), field.get(defaults));
            }
        }
        client.player = new LocalPlayer();
        client.player.getInventory().setSelectedSlot(selectedSlot);
        client.setScreenAndShow(null);
        return client.player;
    }

    static void press(int glfwKey) {
        KeyMapping.click(glfwKey);
        client.tick();
    }

    static KeyMapping key(String name) {
        return KeyMapping.ALL.stream().filter(key -> key.getName().equals(name)).findFirst().orElseThrow();
    }

    static List<String> drawHud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        client.gui.render(graphics, new DeltaTracker());
        return graphics.calls;
    }

    static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("lockslot.json");
    }

    static JsonObject savedConfig() throws IOException {
        return JsonParser.parseString(Files.readString(configFile())).getAsJsonObject();
    }

    static JsonObject resource(String name) throws IOException {
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // Runs what the woven target method runs at its head: the @Inject handler of a client mixin listed in
    // the mixin config that fabric.mod.json names, with the target's arguments and a new CallbackInfo.
    static CallbackInfo inject(Class<?> target, String method, Object... args) throws Exception {
        Method woven = Arrays.stream(target.getDeclaredMethods())
                .filter(m -> m.getName().equals(method)).findFirst().orElseThrow();
        JsonObject mixins = resource(resource("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                Class<?>[] params = handler.getParameterTypes();
                if (inject != null && Arrays.asList(inject.method()).contains(method)
                        && Arrays.equals(Arrays.copyOf(params, params.length - 1), woven.getParameterTypes())) {
                    CallbackInfo ci = woven.getReturnType() == void.class
                            ? new CallbackInfo(method, inject.cancellable())
                            : new CallbackInfoReturnable<>(method, inject.cancellable());
                    Object[] all = Arrays.copyOf(args, args.length + 1);
                    all[args.length] = ci;
                    handler.setAccessible(true);
                    handler.invoke(mixin.getConstructor().newInstance(), all);
                    return ci;
                }
            }
        }
        throw new AssertionError("No mixin handler for " + target.getSimpleName() + "." + method);
    }
}

// Minecraft 26.1 stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public final Gui gui = new Gui();
    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * A new Window each call; Minecraft keeps one.
     */
    public Window getWindow() {
        return new Window();
    }

    public void setScreenAndShow(Screen screen) {
        gui.screen = screen;
    }

    public void tick() {
        // Only runs end-of-tick listeners; nothing else in the game advances.
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
    }

    public void renderHud(GuiGraphicsExtractor graphics) {
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(graphics, new DeltaTracker()));
    }
}

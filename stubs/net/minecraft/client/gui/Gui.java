// Stand-in for Minecraft 26.1 (the game is not here): only what LockSlot and its host use.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    // One frame of the HUD: every registered element draws.
    public void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        HudElementRegistry.elements().values().forEach(element -> element.render(graphics, deltaTracker));
    }
}

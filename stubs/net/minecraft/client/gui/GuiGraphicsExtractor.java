// Minecraft 26.1 stand-in.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

// Records each draw call instead of drawing it.
public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %x", x1, y1, x2, y2, color));
    }

    public void outline(int x, int y, int width, int height, int color) {
        calls.add(String.format("outline %d %d %d %d %x", x, y, width, height, color));
    }

    /**
     * Font and shadow are not recorded, so they cannot be checked.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text %s %d %d %x", text, x, y, color));
    }
}

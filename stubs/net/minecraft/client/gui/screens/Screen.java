// Minecraft 26.1 stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    /**
     * Public and mutable; Minecraft's is protected final.
     */
    public Component title;

    public Screen(Component title) {
        this.title = title;
    }
}

// Minecraft 26.1 stand-in.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final List<Component> overlayMessages = new ArrayList<>();

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }

    /**
     * Returns true and drops nothing here.
     */
    public boolean drop(boolean fullStack) {
        return true;
    }
}

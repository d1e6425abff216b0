// Minecraft 26.1 stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;

public class MultiPlayerGameMode {
    /**
     * Does nothing here; Minecraft sends the click to the server.
     */
    public void handleContainerInput(int containerId, int slotId, int button, ContainerInput input, Player player) {
    }
}

// Stand-in for Minecraft 26.1 (the game is not here): only what LockSlot and its host use.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public class AbstractContainerMenu {
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();

    public AbstractContainerMenu(int containerId) {
        this.containerId = containerId;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }
}

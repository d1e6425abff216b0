// Minecraft 26.1 stand-in.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public class AbstractContainerMenu {
    public int containerId;
    public final List<Slot> slots = new ArrayList<>();

    public Slot getSlot(int index) {
        return slots.get(index);
    }
}

// Minecraft 26.1 stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class Player {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu = new AbstractContainerMenu();

    // The inventory menu: crafting and armour slots 0-8, main inventory 9-35, hotbar 36-44, offhand 45.
    public Player() {
        // Armour slots 5-8 use this container here; in Minecraft they are player inventory slots.
        Container craftingAndArmour = new Container() {
        };
        for (int i = 0; i < 45; i++) {
            containerMenu.slots.add(new Slot(i < 9 ? craftingAndArmour : inventory, i % 36));
        }
        containerMenu.slots.add(new Slot(inventory, 40));
    }

    public Inventory getInventory() {
        return inventory;
    }
}

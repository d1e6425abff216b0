// Stand-in for Minecraft 26.1 (the game is not here): only what LockSlot and its host use.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class Player {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu = new AbstractContainerMenu(0);

    // The inventory menu: crafting and armour slots 0-8, main inventory 9-35, hotbar 36-44, offhand 45.
    public Player() {
        Container craftingAndArmour = new Container() {
        };
        for (int i = 0; i < 9; i++) {
            containerMenu.slots.add(new Slot(craftingAndArmour, i));
        }
        for (int i = 9; i < 45; i++) {
            containerMenu.slots.add(new Slot(inventory, i % 36));
        }
        containerMenu.slots.add(new Slot(inventory, 40));
    }

    public Inventory getInventory() {
        return inventory;
    }
}

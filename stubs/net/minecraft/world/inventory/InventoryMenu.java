/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

/**
 * The player's own menu, in the game's order: 0 craft result, 1-4 craft grid, 5-8 armor head to
 * feet, 9-35 main, 36-44 hotbar, 45 offhand.
 */
public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(0);
        f_38839_.add(new Slot(new SimpleContainer(1), 0));
        SimpleContainer craftGrid = new SimpleContainer(4);
        for (int i = 0; i < 4; i++) {
            f_38839_.add(new Slot(craftGrid, i));
        }
        for (int raw = 39; raw >= 36; raw--) {
            f_38839_.add(new Slot(inventory, raw));
        }
        for (int raw = 9; raw < 36; raw++) {
            f_38839_.add(new Slot(inventory, raw));
        }
        for (int raw = 0; raw < 9; raw++) {
            f_38839_.add(new Slot(inventory, raw));
        }
        f_38839_.add(new Slot(inventory, 40));
    }
}

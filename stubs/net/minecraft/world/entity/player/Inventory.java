/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only set up a world for the tests and the example. */
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

/** Raw slots 0-8 hotbar, 9-35 main, 36 feet, 37 legs, 38 chest, 39 head, 40 offhand. */
public class Inventory extends SimpleContainer {
    public int f_35977_;

    public Inventory() {
        super(41);
    }
}

/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(EquipmentSlot slot, int maxDamage) {
        super(1, maxDamage);
        this.slot = slot;
    }

    public EquipmentSlot getSlot() {
        return slot;
    }
}

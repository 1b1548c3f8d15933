/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only set up a world for the tests and the example. */
package net.minecraft.world.entity;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity extends Entity {
    public boolean usingItem;
    public boolean onLadder;
    public boolean gliding;

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public boolean m_6117_() {
        return usingItem;
    }

    public boolean m_6147_() {
        return onLadder;
    }

    public boolean m_21255_() {
        return gliding;
    }

    /** The slot an item is worn in: the armor's own, CHEST for an elytra, MAINHAND for the rest. */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item instanceof ArmorItem armor) {
            return armor.getSlot();
        }
        return item instanceof ElytraItem ? EquipmentSlot.CHEST : EquipmentSlot.MAINHAND;
    }
}

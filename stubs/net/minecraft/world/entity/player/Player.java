/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only set up a world for the tests and the example. */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends LivingEntity {
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    /** Messages shown on the action bar, oldest first. */
    public final List<Component> actionBar = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    protected Player() {
        f_36095_ = new InventoryMenu(inventory);
        f_36096_ = f_36095_;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return inventory.m_8020_(switch (slot) {
            case MAINHAND -> inventory.f_35977_;
            case FEET -> 36;
            case LEGS -> 37;
            case CHEST -> 38;
            case HEAD -> 39;
            case OFFHAND -> 40;
        });
    }

    /** Starts gliding when off the ground, not gliding, not in water and wearing a usable elytra. */
    public boolean m_36319_() {
        ItemStack chest = m_6844_(EquipmentSlot.CHEST);
        if (m_20096_() || m_21255_() || m_20069_()
            || !(chest.m_41720_() instanceof ElytraItem) || !ElytraItem.m_41140_(chest)) {
            return false;
        }
        gliding = true;
        return true;
    }

    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) {
            this.actionBar.add(message);
        }
    }
}

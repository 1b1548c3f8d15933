/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    /**
     * One click on a slot of the player's open menu. PICKUP with button 0 exchanges the cursor's
     * stack with the slot's, or tops up the slot when both hold the same item with the same
     * damage (the game's item tags).
     */
    public void m_171799_(int containerId, int slotId, int button, ClickType clickType, Player player) {
        AbstractContainerMenu menu = player.f_36096_;
        if (menu.f_38840_ != containerId || clickType != ClickType.PICKUP || button != 0) {
            return;
        }
        Slot slot = menu.f_38839_.get(slotId);
        ItemStack inSlot = slot.f_40218_.m_8020_(slot.m_150661_());
        ItemStack carried = menu.m_142621_();
        if (!inSlot.m_41619_() && !carried.m_41619_() && ItemStack.m_41656_(inSlot, carried)
            && inSlot.m_41773_() == carried.m_41773_()) {
            int moved = Math.min(carried.m_41613_(), inSlot.getMaxStackSize() - inSlot.m_41613_());
            inSlot.setCount(inSlot.m_41613_() + moved);
            carried.setCount(carried.m_41613_() - moved);
            menu.setCarried(carried.m_41619_() ? ItemStack.f_41583_ : carried);
            return;
        }
        slot.f_40218_.setItem(slot.m_150661_(), carried);
        menu.setCarried(inSlot);
    }
}

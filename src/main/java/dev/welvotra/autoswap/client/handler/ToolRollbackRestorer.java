/*
 * Puts an earlier selected stack back into its original slot and selects that slot again.
 * getSourceRawSlot finds where the stack is now, and restoreOriginalSelection swaps it into place
 * through slotSwapper when needed and then sets the selection.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

@RequiredArgsConstructor
public final class ToolRollbackRestorer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;

    public boolean restoreOriginalSelection(LocalPlayer player, Inventory inventory, int originalSlot, ItemStack originalStack, int trackedRawSlot) {
        if (originalStack == null) {
            return false;
        }

        int sourceRawSlot = getSourceRawSlot(inventory, originalStack, trackedRawSlot);
        if (sourceRawSlot < 0) {
            return false;
        }

        // No swap is made when the stack is already in originalSlot, and a failed swap leaves the
        // selection unchanged. For example, original slot 2 with the stack now in raw slot 20
        // swaps 20 with 2, then selects 2.
        if (sourceRawSlot != originalSlot && !slotSwapper.swap(player, sourceRawSlot, originalSlot)) {
            return false;
        }

        mc.setSelectedSlot(inventory, originalSlot);
        return true;
    }

    private int getSourceRawSlot(Inventory inventory, ItemStack originalStack, int trackedRawSlot) {
        // The tracked slot is used only when it lies in 0 to 35 and still holds a matching stack.
        if (trackedRawSlot >= 0 && trackedRawSlot < 36 && isMatchingOriginalStack(inventory.m_8020_(trackedRawSlot), originalStack)) {
            return trackedRawSlot;
        }

        // An original stack for which m_41619_ holds is restored only from its tracked slot and is
        // never searched for.
        if (originalStack.m_41619_()) {
            return -1;
        }

        return slotSwapper.getFirstMatchingRawSlot(inventory, s -> mc.isSameItem(s, originalStack));
    }

    private boolean isMatchingOriginalStack(ItemStack stack, ItemStack originalStack) {
        return originalStack.m_41619_() ? stack.m_41619_() : mc.isSameItem(stack, originalStack);
    }
}

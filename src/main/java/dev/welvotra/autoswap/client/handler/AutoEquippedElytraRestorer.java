/*
 * Remembers the chest item that was replaced when a spare elytra was equipped for take-off, and
 * swaps it back into raw slot 38 after landing. rememberAutoEquippedElytra sets up the state,
 * restoreChestplate acts on it, and clearPendingRestore resets all four fields at once. As a
 * result, pending is true only while savedChestplate and equippedElytra are set. restoreChestplate
 * can be called again and again: when clicking is not allowed or the swap fails, it returns
 * without clearing, so a later call tries again.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

@RequiredArgsConstructor
public final class AutoEquippedElytraRestorer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;

    /** Saved chest item is waiting to return after the tap-to-fly elytra lands. */
    @Getter
    private boolean pending;
    private ItemStack savedChestplate = ItemStack.f_41583_;
    private ItemStack equippedElytra = ItemStack.f_41583_;
    /**
     * -1 means no source slot is known, and getChestplateRawSlot then falls back to a search.
     */
    private int elytraSourceRawSlot = -1;

    public void rememberAutoEquippedElytra(ItemStack chestplateBeforeAutoEquip, ItemStack autoEquippedElytra, int elytraRawSlot) {
        // If the chest slot satisfied m_41619_, there is nothing to put back, so nothing is
        // recorded and the elytra stays worn after landing.
        if (chestplateBeforeAutoEquip.m_41619_()) {
            return;
        }
        savedChestplate = chestplateBeforeAutoEquip;
        equippedElytra = autoEquippedElytra;
        elytraSourceRawSlot = elytraRawSlot;
        pending = true;
    }

    /** Puts back the chest piece after landing instead of leaving the elytra equipped. */
    public void restoreChestplate(LocalPlayer player) {
        if (!pending || savedChestplate.m_41619_()) {
            clearPendingRestore();
            return;
        }
        // Returns without clearing, so the restore is tried again on a later call.
        if (!SlotSwapper.isSlotClickingSafe(player)) {
            return;
        }
        // If the chest no longer holds an item matching the auto-equipped elytra, the player has
        // changed it, so the plan is dropped rather than undoing their choice.
        if (!isAutoEquippedElytraStillWorn(player)) {
            clearPendingRestore();
            return;
        }
        Inventory inventory = player.m_150109_();
        int sourceRawSlot = getChestplateRawSlot(inventory);
        // A chestplate that cannot be found (negative slot) or a failed swap leaves pending set,
        // so the next call retries.
        if (sourceRawSlot < 0 || !slotSwapper.swap(player, sourceRawSlot, 38)) {
            return;
        }
        clearPendingRestore();
    }

    public void clearPendingRestore() {
        pending = false;
        savedChestplate = ItemStack.f_41583_;
        equippedElytra = ItemStack.f_41583_;
        elytraSourceRawSlot = -1;
    }

    private boolean isAutoEquippedElytraStillWorn(LocalPlayer player) {
        ItemStack chestSlot = player.m_6844_(EquipmentSlot.CHEST);
        return !chestSlot.m_41619_() && !equippedElytra.m_41619_() && mc.isSameItem(chestSlot, equippedElytra);
    }

    private int getChestplateRawSlot(Inventory inventory) {
        // The elytra's source slot is checked first, but only if it lies within 0-35 and still
        // holds a matching item. Otherwise the first matching slot that SlotSwapper finds is used.
        if (elytraSourceRawSlot >= 0 && elytraSourceRawSlot < 36
                && isSameSavedChestplate(inventory.m_8020_(elytraSourceRawSlot))) {
            return elytraSourceRawSlot;
        }
        return slotSwapper.getFirstMatchingRawSlot(inventory, this::isSameSavedChestplate);
    }

    private boolean isSameSavedChestplate(ItemStack stack) {
        return !stack.m_41619_() && !savedChestplate.m_41619_() && mc.isSameItem(stack, savedChestplate);
    }
}

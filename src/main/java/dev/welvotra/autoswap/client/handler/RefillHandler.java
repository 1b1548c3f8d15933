/*
 * Refills a hand whose stack has just run out by swapping a matching stack from the player
 * inventory into it, using the state in snapshot as the before picture. tryRefillDepletedHeldStack
 * tries a torch in the selected slot, then a torch in the offhand, then a block in the selected
 * slot, and stops at the first swap that succeeds. Each path checks its feature flag, the item
 * type recorded in snapshot, and signs from manualActions that the player did not empty the hand
 * by hand. It then picks a source slot and hands it to slotSwapper.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.function.Predicate;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

@RequiredArgsConstructor
public final class RefillHandler {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    /**
     * snapshot supplies the selected slot, selected stack and offhand stack that every check
     * compares against the live player.
     */
    private final InventorySnapshot snapshot;
    private final PlayerManualActionDetector manualActions;

    public boolean tryRefillDepletedHeldStack(LocalPlayer player) {
        Inventory inventory = player.m_150109_();
        int selectedRaw = mc.getSelectedSlot(inventory);
        // The || chain short-circuits, so at most one swap happens per call, and a failed search
        // or swap falls through to the next kind of refill.
        return refillSelectedTorch(player, inventory, selectedRaw)
                || refillOffhandTorch(player, inventory, selectedRaw)
                || refillSelectedBlock(player, inventory, selectedRaw);
    }

    private boolean refillSelectedTorch(LocalPlayer player, Inventory inventory, int selectedRaw) {
        // Stops unless torch refills are enabled, the remembered selected stack was a torch, and
        // canRefillSelectedSlot confirms that the selected stack was used up.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH) || !mc.isTorch(snapshot.getSelectedStack()) || !canRefillSelectedSlot(player, selectedRaw)) {
            return false;
        }

        // Nothing is excluded. Exact item matches come before any other torch.
        int rawSlot = getRefillSourceRawSlot(inventory, snapshot.getSelectedStack(), SlotSwapper.NO_EXCLUDED_SLOT, mc::isTorch);
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, selectedRaw);
    }

    private boolean refillOffhandTorch(LocalPlayer player, Inventory inventory, int selectedRaw) {
        // The offhand path needs torch refills on, a remembered offhand torch and no manual swap
        // to the main hand. The offhand count must have dropped against the snapshot, and m_21206_
        // must now give a stack for which m_41619_ holds.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH)
                || !mc.isTorch(snapshot.getOffHand())
                || manualActions.hasPlayerSwappedToMainHand(player)
                || !manualActions.hasOffhandItemCountDecreased(inventory, snapshot.getOffHand(), player.m_21206_())
                || !player.m_21206_().m_41619_()) {
            return false;
        }

        // selectedRaw is excluded so the stack in the selected slot is never taken as the source
        // for the offhand.
        int rawSlot = getRefillSourceRawSlot(inventory, snapshot.getOffHand(), selectedRaw, mc::isTorch);
        // 40 is the offhand slot of the player inventory
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, 40);
    }

    private boolean refillSelectedBlock(LocalPlayer player, Inventory inventory, int selectedRaw) {
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_BLOCKS)
                || !mc.isRefillBlock(snapshot.getSelectedStack())
                || !canRefillSelectedSlot(player, selectedRaw)) {
            return false;
        }

        // Unlike torches, blocks have no fallback: only a stack that mc.isSameItem matches to the
        // remembered block is used, and no slot is excluded.
        int rawSlot = slotSwapper.getFirstMatchingRawSlot(
                inventory,
                stack -> mc.isSameItem(stack, snapshot.getSelectedStack())
        );
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, selectedRaw);
    }

    private boolean canRefillSelectedSlot(LocalPlayer player, int selectedRaw) {
        // All five must hold. The selection is still the slot recorded in snapshot, and no manual
        // swap to the offhand was seen. m_21206_ must not hold the same item, m_21205_ must give a
        // stack for which m_41619_ holds, and the held count must have gone down.
        return snapshot.getSelectedSlot() == selectedRaw
                && !manualActions.hasPlayerSwappedToOffHand(player)
                && !isSameRefillItem(snapshot.getSelectedStack(), player.m_21206_())
                && player.m_21205_().m_41619_()
                && manualActions.hasHeldItemCountDecreased(player, snapshot.getSelectedStack());
    }

    /**
     * Makes two passes over the inventory, both skipping excludedRawSlot: first for the same item
     * as previousStack, then for any stack the fallback predicate accepts. For a torch this keeps
     * the exact torch item even when another torch would match the fallback first.
     */
    private int getRefillSourceRawSlot(Inventory inventory, ItemStack previousStack, int excludedRawSlot, Predicate<ItemStack> fallback) {
        int exact = slotSwapper.getFirstMatchingRawSlotExcluding(
                inventory,
                excludedRawSlot,
                stack -> mc.isSameItem(stack, previousStack)
        );
        if (exact >= 0) {
            return exact;
        }

        return slotSwapper.getFirstMatchingRawSlotExcluding(inventory, excludedRawSlot, fallback);
    }

    private boolean isSameRefillItem(ItemStack left, ItemStack right) {
        // Returns false when either stack satisfies m_41619_, so two such stacks never count as
        // the same refill item.
        return !left.m_41619_() && !right.m_41619_() && mc.isSameItem(left, right);
    }
}

package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.logic.ItemScores;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Refills an armor slot that the snapshot showed filled and is now empty, its piece gone, using
 * the best-scoring matching piece from slots 0-35.
 */
@RequiredArgsConstructor
public final class BrokenArmorReplacer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final InventorySnapshot snapshot;
    private final PlayerManualActionDetector manualActions;

    public boolean tryReplaceBrokenArmor(LocalPlayer player) {
        // Short-circuits, so at most one slot is replaced per call, head first. Raw targets are
        // 39, 38, 37 and 36.
        return tryReplaceSlot(player, EquipmentSlot.HEAD, snapshot.getHead(), 39)
                || tryReplaceSlot(player, EquipmentSlot.CHEST, snapshot.getChest(), 38)
                || tryReplaceSlot(player, EquipmentSlot.LEGS, snapshot.getLegs(), 37)
                || tryReplaceSlot(player, EquipmentSlot.FEET, snapshot.getFeet(), 36);
    }

    private boolean tryReplaceSlot(LocalPlayer player, EquipmentSlot slot, ItemStack previousStack, int targetRawSlot) {
        // Acts only when the previous stack belonged to this slot, the slot now satisfies
        // m_41619_ and the piece's count dropped, so a piece moved by hand stays where it was put.
        if (mc.getEquipmentSlot(previousStack) != slot || !player.m_6844_(slot).m_41619_()
                || !manualActions.hasHeldItemCountDecreased(player, previousStack)) {
            return false;
        }
        int rawSlot = getBestArmorRawSlot(player.m_150109_(), slot);
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, targetRawSlot);
    }

    private int getBestArmorRawSlot(Inventory inventory, EquipmentSlot slot) {
        int bestSlot = -1;
        // Starting below zero lets the first matching piece win if it scores above -1. Because the
        // comparison is strict, ties keep the lower slot.
        double bestScore = -1.0d;
        for (int rawSlot = 0; rawSlot < 36; rawSlot++) {
            ItemStack stack = inventory.m_8020_(rawSlot);
            if (mc.getEquipmentSlot(stack) != slot) {
                continue;
            }
            double score = ItemScores.getArmorScore(mc.getRemainingDurabilityRatio(stack), stack.m_41776_());
            if (score > bestScore) {
                bestScore = score;
                bestSlot = rawSlot;
            }
        }
        return bestSlot;
    }
}

/*
 * Finds a held or worn item that has disappeared since the InventorySnapshot was taken, and
 * refills its slot from the inventory through SlotSwapper. The checks run in a fixed order:
 * elytra, armor (handed to BrokenArmorReplacer), the configured offhand items, then the main hand.
 * The first check that swaps ends the call, so at most one slot is refilled per call. Each check
 * needs its own feature flag. PlayerManualActionDetector tells breakage apart from the player's
 * own moves by requiring that the item's count dropped.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.Set;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class BrokenEquipmentReplacer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final InventorySnapshot snapshot;
    private final PlayerManualActionDetector manualActions;
    private final BrokenArmorReplacer armorReplacer;

    public BrokenEquipmentReplacer(McAccess mc, SlotSwapper slotSwapper, InventorySnapshot snapshot,
            PlayerManualActionDetector manualActions) {
        this.mc = mc;
        this.slotSwapper = slotSwapper;
        this.snapshot = snapshot;
        this.manualActions = manualActions;
        this.armorReplacer = new BrokenArmorReplacer(mc, slotSwapper, snapshot, manualActions);
    }

    public boolean tryReplaceBrokenEquipment(LocalPlayer player) {
        // When the player is detected equipping armor from the main hand, no refill of any kind
        // runs in that call.
        if (manualActions.hasPlayerEquippedArmorFromMainHand(player)) {
            return false;
        }
        // Short-circuit order sets the priority. For example, if an elytra refill succeeds, the
        // armor, offhand and main-hand checks are not evaluated until a later call.
        return replaceBrokenElytra(player)
                || (isArmorReplacementEnabled() && armorReplacer.tryReplaceBrokenArmor(player))
                || replaceBrokenTotem(player)
                || replaceBrokenMainhand(player);
    }

    private boolean isArmorReplacementEnabled() {
        return AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_ARMOR);
    }

    private boolean replaceBrokenElytra(LocalPlayer player) {
        // Refills only when the snapshot chest held a usable elytra and the chest slot now holds
        // that elytra worn down to its last point, or is m_41619_ because the elytra's count
        // dropped rather than because it was moved by hand. The target is raw slot 38, the slot
        // BrokenArmorReplacer uses for CHEST.
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_ELYTRA)
                || !mc.isUsableElytra(snapshot.getChest())
                || (chest.m_41619_() ? !manualActions.hasHeldItemCountDecreased(player, snapshot.getChest())
                        : !mc.isSameItem(chest, snapshot.getChest()) || mc.isUsableElytra(chest))) {
            return false;
        }
        // Takes the first usable elytra found by SlotSwapper, not the best one.
        int rawSlot = slotSwapper.getFirstMatchingRawSlot(player.m_150109_(), mc::isUsableElytra);
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, 38);
    }

    private boolean replaceBrokenTotem(LocalPlayer player) {
        // Needs a snapshot offhand item that does not satisfy m_41619_, and no detected swap of
        // the player's own to the main hand.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_TOTEM)
                || snapshot.getOffHand().m_41619_()
                || manualActions.hasPlayerSwappedToMainHand(player)) {
            return false;
        }
        // The offhand count must have dropped and the offhand must now satisfy m_41619_. A stack
        // that is only partly used up is therefore left alone.
        if (!manualActions.hasOffhandItemCountDecreased(player.m_150109_(), snapshot.getOffHand(), player.m_21206_())
                || !player.m_21206_().m_41619_()) {
            return false;
        }

        Set<String> offhandIds = AutoSwapConfigStore.getOffhandItemIds();
        String previousId = mc.getItemId(snapshot.getOffHand());
        // Only items whose id appears in the configured offhand list are refilled; a null id is
        // never refilled.
        if (previousId == null || !offhandIds.contains(previousId)) {
            return false;
        }

        int rawSlot = getOffhandRefillRawSlot(player, offhandIds);
        // The refill is swapped into raw slot 40.
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, 40);
    }

    /**
     * Searches in two passes, both skipping the selected slot so the held item is never pulled.
     * The first pass looks for the same item as before; the second accepts any configured offhand
     * id. For example, with no matching item left, the first slot holding another listed id is
     * used.
     */
    private int getOffhandRefillRawSlot(LocalPlayer player, Set<String> offhandIds) {
        Inventory inventory = player.m_150109_();
        int selectedRaw = mc.getSelectedSlot(inventory);
        int rawSlot = slotSwapper.getFirstMatchingRawSlotExcluding(
                inventory, selectedRaw, stack -> mc.isSameItem(stack, snapshot.getOffHand()));
        if (rawSlot >= 0) {
            return rawSlot;
        }
        return slotSwapper.getFirstMatchingRawSlotExcluding(
                inventory, selectedRaw, stack -> offhandIds.contains(mc.getItemId(stack)));
    }

    private boolean replaceBrokenMainhand(LocalPlayer player) {
        Inventory inventory = player.m_150109_();
        // The selected slot must match the snapshot, so a slot change is not mistaken for
        // breakage, and the item's count must have dropped, so a move by hand is not either.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_MAINHAND)
                || snapshot.getSelectedSlot() != mc.getSelectedSlot(inventory)
                || snapshot.getMainHand().m_41613_() <= 0
                || manualActions.hasPlayerSwappedToOffHand(player)
                || !player.m_21205_().m_41619_()
                || !mc.isReplaceableMainhand(snapshot.getMainHand())
                || !manualActions.hasHeldItemCountDecreased(player, snapshot.getMainHand())) {
            return false;
        }

        // Only the same item as the snapshot's main-hand item qualifies, and it is swapped into
        // the currently selected slot.
        int rawSlot = slotSwapper.getFirstMatchingRawSlot(inventory,
                stack -> mc.isSameItem(stack, snapshot.getMainHand()));
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, mc.getSelectedSlot(inventory));
    }
}

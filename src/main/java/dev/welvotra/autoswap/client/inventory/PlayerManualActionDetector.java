package dev.welvotra.autoswap.client.inventory;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.logic.ItemRules;

import java.util.function.IntFunction;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Compares a live player's inventory and equipment against the
 * {@link InventorySnapshot} and detects user-initiated ("manual") actions —
 * a hand swap, an equip, or a change in item counts.
 *
 * <p>
 * Every check that depends on the held stack returns {@code false} when the
 * selected hotbar slot changed since the snapshot.
 */
@RequiredArgsConstructor
public final class PlayerManualActionDetector {

	private final McAccess mc;
	private final InventorySnapshot snapshot;

	/**
	 * Returns {@code true} when the stack previously in the offhand is now in
	 * the main hand and the offhand is empty.
	 */
	public boolean hasPlayerSwappedToMainHand(LocalPlayer player) {
		// After a hotbar scroll the main hand shows a different slot. Comparing hands across that
		// change would mistake the scroll for a swap.
		if (hasPlayerChangedSelectedSlot(player)) {
			return false;
		}
		return !snapshot.getOffHand().m_41619_()
			&& player.m_21206_().m_41619_()
			&& mc.isSameItem(snapshot.getOffHand(), player.m_21205_());
	}

	/**
	 * Returns {@code true} when the user moved the previously
	 * main-hand stack into the offhand, leaving the main hand empty.
	 */
	public boolean hasPlayerSwappedToOffHand(LocalPlayer player) {
		if (hasPlayerChangedSelectedSlot(player)) {
			return false;
		}
		// Uses the selected-slot stack rather than the snapshot's main hand. With the slot
		// unchanged, both come from the same hotbar slot.
		return !snapshot.getSelectedStack().m_41619_()
			&& player.m_21205_().m_41619_()
			&& mc.isSameItem(snapshot.getSelectedStack(), player.m_21206_());
	}

	/**
	 * Returns {@code true} when the held stack left the main hand and the
	 * matching armor slot now holds the same item.
	 */
	public boolean hasPlayerEquippedArmorFromMainHand(LocalPlayer player) {
		if (hasPlayerChangedSelectedSlot(player)) {
			return false;
		}
		ItemStack previousMainHand = snapshot.getSelectedStack();
		if (!player.m_21205_().m_41619_() || previousMainHand.m_41619_()) {
			return false;
		}

		// Only an item with a worn slot can count as equipped. Null or a hand slot leaves no armor
		// slot to check.
		EquipmentSlot previousHandSlot = mc.getEquipmentSlot(previousMainHand);
		if (previousHandSlot == null
			|| previousHandSlot == EquipmentSlot.MAINHAND
			|| previousHandSlot == EquipmentSlot.OFFHAND) {
			return false;
		}

		ItemStack currentEquippedStack = player.m_6844_(previousHandSlot);
		return !currentEquippedStack.m_41619_() && mc.isSameItem(currentEquippedStack, previousMainHand);
	}

	/**
	 * Returns {@code true} when the total count of the previous offhand item has
	 * decreased.
	 *
	 * <p>
	 * Sums all matching stacks across the snapshot's main inventory plus the
	 * previous offhand stack, and across the live main inventory plus the current
	 * offhand when it holds the same item, then compares the totals.
	 */
	public boolean hasOffhandItemCountDecreased(Inventory playerInventory, ItemStack previousStack, ItemStack currentOffhand) {
		if (previousStack.m_41619_()) {
			return false;
		}

		// The limit of 36 covers main inventory and hotbar only, and the offhand is added once on
		// top. Example: 10 in inventory plus 5 in the offhand gives 15 before. If the offhand is
		// now empty with the same 10 in inventory, that is 10 now, so the count decreased.
		int previousCount = getMatchingItemCount(snapshot::getStackAt, previousStack, 36)
			+ previousStack.m_41613_();

		int currentCount = getMatchingItemCount(playerInventory::m_8020_, previousStack, 36);

		// The live offhand counts only while it holds the same item. A different item there adds
		// nothing.
		if (!currentOffhand.m_41619_() && mc.isSameItem(previousStack, currentOffhand)) {
			currentCount += currentOffhand.m_41613_();
		}

		return ItemRules.hasCountDecreased(previousCount, currentCount);
	}

	/**
	 * Returns {@code true} when the total count of the previously held item has
	 * decreased, summed across the main inventory, armor and offhand slots of the
	 * snapshot and of the live inventory.
	 */
	public boolean hasHeldItemCountDecreased(LocalPlayer player, ItemStack previousStack) {
		if (previousStack.m_41619_()) {
			return false;
		}

		// 41 covers raw slots 0-40: inventory, the four armor slots and the offhand. Moving the
		// item between any of these leaves the total unchanged. The selected stack is already
		// inside 0-35, so it is not added separately.
		int previousCount = getMatchingItemCount(snapshot::getStackAt, previousStack, 41);

		int currentCount = getMatchingItemCount(player.m_150109_()::m_8020_, previousStack, 41);

		return ItemRules.hasCountDecreased(previousCount, currentCount);
	}

	private boolean hasPlayerChangedSelectedSlot(LocalPlayer player) {
		return snapshot.getSelectedSlot() != mc.getSelectedSlot(player.m_150109_());
	}

	/**
	 * Counts how many items match {@code reference} across the first
	 * {@code rawSlotCount} raw slots.
	 */
	private int getMatchingItemCount(IntFunction<ItemStack> getStackAtRawSlot, ItemStack reference, int rawSlotCount) {
		int count = 0;

		for (int rawSlot = 0; rawSlot < rawSlotCount; rawSlot++) {
			ItemStack stack = getStackAtRawSlot.apply(rawSlot);
			if (!stack.m_41619_() && mc.isSameItem(stack, reference)) {
				count += stack.m_41613_();
			}
		}

		return count;
	}
}

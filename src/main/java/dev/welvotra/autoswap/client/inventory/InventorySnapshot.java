package dev.welvotra.autoswap.client.inventory;

import dev.welvotra.autoswap.client.McAccess;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Snapshot of the local player's inventory — main stacks, armor, both hands
 * and the hotbar selection — so that {@link PlayerManualActionDetector} can
 * compare it against the live inventory to detect what *the user* did manually.
 *
 * Reused as a scratch buffer: {@link #capture} copies into the existing
 * instance.
 */
@RequiredArgsConstructor
public final class InventorySnapshot {

	private final McAccess mc;

	@Getter
	private ItemStack mainHand = ItemStack.f_41583_;

	@Getter
	private ItemStack offHand = ItemStack.f_41583_;

	@Getter
	private ItemStack chest = ItemStack.f_41583_;

	@Getter
	private ItemStack head = ItemStack.f_41583_;

	@Getter
	private ItemStack legs = ItemStack.f_41583_;

	@Getter
	private ItemStack feet = ItemStack.f_41583_;

	@Getter
	private ItemStack selectedStack = ItemStack.f_41583_;

	@Getter
	private int selectedSlot = -1;

	/**
	 * Holds raw slots 0-35 only. Slots 36-40 live in the named equipment fields, and getStackAt
	 * maps them back into the same index space.
	 */
	private ItemStack[] mainInventory = createAndGetEmptyInventory();

	/**
	 * Returns the snapshot stack at a single raw inventory index — using the same
	 * index space as the player inventory. Main inventory and hotbar come first
	 * (0-35), followed immediately by the equipment slots. Armor appears in
	 * boots-to-helmet order, and offhand is last.
	 */
	public ItemStack getStackAt(int rawSlot) {
		return switch (rawSlot) {
			case 36 -> feet;
			case 37 -> legs;
			case 38 -> chest;
			case 39 -> head;
			case 40 -> offHand;
			// Any index outside 0-40 lands here and throws ArrayIndexOutOfBoundsException,
			// negative indices included.
			default -> mainInventory[rawSlot];
		};
	}

	/** Deep-copies the relevant slots from the live player into this object. */
	public void capture(LocalPlayer player) {
		Inventory inventory = player.m_150109_();

		for (int slot = 0; slot < 36; slot++) {
			mainInventory[slot] = inventory.m_8020_(slot).m_41777_();
		}

		mainHand = player.m_21205_().m_41777_();
		offHand = player.m_21206_().m_41777_();
		chest = player.m_6844_(EquipmentSlot.CHEST).m_41777_();
		head = player.m_6844_(EquipmentSlot.HEAD).m_41777_();
		legs = player.m_6844_(EquipmentSlot.LEGS).m_41777_();
		feet = player.m_6844_(EquipmentSlot.FEET).m_41777_();
		// The slot is read first because selectedStack is looked up by this index. The detector
		// only relies on selectedStack while the live selected slot still equals it.
		selectedSlot = mc.getSelectedSlot(inventory);
		selectedStack = inventory.m_8020_(selectedSlot).m_41777_();
	}

	/**
	 * Resets every captured stack and the selected slot to its initial state.
	 */
	public void resetToEmpty() {
		mainHand = ItemStack.f_41583_;
		offHand = ItemStack.f_41583_;
		chest = ItemStack.f_41583_;
		head = ItemStack.f_41583_;
		legs = ItemStack.f_41583_;
		feet = ItemStack.f_41583_;
		selectedStack = ItemStack.f_41583_;
		mainInventory = createAndGetEmptyInventory();
		// -1 is the "not captured" marker. Until the next capture, any live hotbar index differs
		// from it, so the detector's held-stack checks return false.
		selectedSlot = -1;
	}

	private static ItemStack[] createAndGetEmptyInventory() {
		ItemStack[] inventory = new ItemStack[36];
		for (int slot = 0; slot < inventory.length; slot++) {
			inventory[slot] = ItemStack.f_41583_;
		}
		return inventory;
	}
}

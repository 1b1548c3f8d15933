package dev.welvotra.autoswap.client.inventory;

import dev.welvotra.autoswap.client.McAccess;

import java.util.function.Predicate;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Performs inventory swaps through vanilla inventory-menu clicks.
 * {@link #swap(LocalPlayer, int, int)} uses a three-click
 * <em>press-carry-place</em> pattern (pick up source, place it
 * over target, place target back over source).
 */
@RequiredArgsConstructor
public final class SlotSwapper {

	/** Value meaning "no excluded slot"; also returned when nothing matches. */
	public static final int NO_EXCLUDED_SLOT = -1;

	private final McAccess mc;

	/**
	 * Returns {@code true} when the player's inventory menu is the open menu
	 * and nothing is carried on the cursor.
	 */
	public static boolean isSlotClickingSafe(LocalPlayer player) {
		// Reference comparison: while any other menu is open this is false, even if that menu also
		// shows the player's slots.
		return player.f_36096_ == player.f_36095_
			&& player.f_36095_.m_142621_().m_41619_();
	}

	/**
	 * Swaps two raw slots in the player's inventory using three vanilla
	 * menu click operations on the inventory menu. Returns {@code true} on success;
	 * returns {@code false} when the source slot is negative or equals the target,
	 * there is no game mode, something is carried on the cursor, or either slot
	 * isn't present in the menu.
	 *
	 * <p>
	 * The sequence is:
	 *
	 * <ol>
	 * <li>Pick up the source stack
	 * <li>Place it over the target (target's old content lands on cursor)
	 * <li>Put the old target content back over the source
	 * </ol>
	 *
	 * <p>
	 * The net effect is a pure swap regardless of whether the target was empty
	 * (step 2 might leave the cursor empty if the target was empty) or occupied
	 * (step 2 leaves the target's old stack on the cursor and step 3 puts it back
	 * into the now-emptied source slot).
	 */
	public boolean swap(LocalPlayer player, int sourceRawSlot, int targetRawSlot) {
		// Swapping a slot with itself is refused before any click is sent. A negative target is
		// caught below, because no menu slot matches it.
		if (sourceRawSlot < 0 || sourceRawSlot == targetRawSlot) {
			return false;
		}
		AbstractContainerMenu containerMenu = player.f_36095_;
		MultiPlayerGameMode gameMode = Minecraft.m_91087_().f_91072_;
		// A stack already on the cursor would be placed by the first click, and the three clicks
		// would no longer add up to a swap.
		if (gameMode == null || !containerMenu.m_142621_().m_41619_()) {
			return false;
		}

		// Raw inventory indices and menu slot indices differ, so each one is looked up through the
		// menu's slot list.
		int sourceMenuSlot = getMenuSlotIndex(containerMenu, player.m_150109_(), sourceRawSlot);
		int targetMenuSlot = getMenuSlotIndex(containerMenu, player.m_150109_(), targetRawSlot);
		if (sourceMenuSlot < 0 || targetMenuSlot < 0) {
			return false;
		}

		// True only reports that three clicks were issued. Their outcome is not checked here.
		mc.clickSlot(gameMode, containerMenu.f_38840_, sourceMenuSlot, player);
		mc.clickSlot(gameMode, containerMenu.f_38840_, targetMenuSlot, player);
		mc.clickSlot(gameMode, containerMenu.f_38840_, sourceMenuSlot, player);
		return true;
	}

	/**
	 * Returns the raw slot index of the first main-inventory or hotbar slot whose
	 * non-empty stack matches {@code predicate}, or {@code NO_EXCLUDED_SLOT} when
	 * no match exists.
	 */
	public int getFirstMatchingRawSlot(Inventory inventory, Predicate<ItemStack> predicate) {
		return getFirstMatchingRawSlotExcluding(inventory, NO_EXCLUDED_SLOT, predicate);
	}

	/**
	 * Same search as {@link #getFirstMatchingRawSlot}, but never returns
	 * {@code excludedRawSlot}.
	 */
	public int getFirstMatchingRawSlotExcluding(Inventory inventory, int excludedRawSlot, Predicate<ItemStack> predicate) {
		// Only raw slots 0-35 are searched, so armor and offhand stacks never match.
		for (int rawSlot = 0; rawSlot < 36; rawSlot++) {
			if (rawSlot == excludedRawSlot) {
				continue;
			}
			ItemStack stack = inventory.m_8020_(rawSlot);
			if (!stack.m_41619_() && predicate.test(stack)) {
				return rawSlot;
			}
		}
		// Reusing -1 for "not found" lets a miss be passed straight back as the excluded slot
		// without excluding anything.
		return NO_EXCLUDED_SLOT;
	}

	private int getMenuSlotIndex(AbstractContainerMenu containerMenu, Inventory inventory, int rawSlot) {
		for (int slotIndex = 0; slotIndex < containerMenu.f_38839_.size(); slotIndex++) {
			Slot slot = containerMenu.f_38839_.get(slotIndex);
			// Both the owning container and its index must match, so slots of other containers
			// with the same index are skipped.
			if (slot.f_40218_ == inventory && slot.m_150661_() == rawSlot) {
				return slotIndex;
			}
		}
		return -1;
	}
}

package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.picker.OffhandItemEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Builds the item picker's entry index from the given items and their ids.
 *
 * <p>
 * AIR is skipped.
 */
@UtilityClass
public final class OffhandItemIndex {

	/**
	 * Derives one {@link OffhandItemEntry} per item, in iteration order. Items
	 * whose id is {@code null} are skipped.
	 */
	public static List<OffhandItemEntry> createAndGetPickerEntries(Iterable<Item> items, Function<Item, String> getItemId) {
		List<OffhandItemEntry> entries = new ArrayList<>();

		for (Item item : items) {
			// Skipped before the id lookup, so AIR never needs an id.
			if (item == Items.f_41852_) {
				continue;
			}

			String id = getItemId.apply(item);
			if (id == null) {
				continue;
			}

			ItemStack stack = new ItemStack(item);
			// Locale.ROOT keeps the lowercase id and name independent of the user's locale, so
			// search matching behaves the same everywhere.
			entries.add(new OffhandItemEntry(
				stack,
				id,
				id.toLowerCase(Locale.ROOT),
				stack.m_41786_().getString().toLowerCase(Locale.ROOT)
			));
		}

		// The returned list is unmodifiable, and callers cannot add or remove entries.
		return List.copyOf(entries);
	}
}

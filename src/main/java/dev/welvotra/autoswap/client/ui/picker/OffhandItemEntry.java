package dev.welvotra.autoswap.client.ui.picker;

import lombok.Value;

import net.minecraft.world.item.ItemStack;

/** One pickable item, with the lower-case id and name the search matches against. */
@Value
public class OffhandItemEntry {
    ItemStack stack;
    String id;
    String lowerCaseId;
    String lowerCaseName;
}

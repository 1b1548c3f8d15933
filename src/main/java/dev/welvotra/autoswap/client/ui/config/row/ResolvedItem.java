package dev.welvotra.autoswap.client.ui.config.row;

import lombok.Value;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** An item id as the list shows it; an unknown id has the empty stack. */
@Value
public class ResolvedItem {
    ItemStack stack;
    Component label;
    boolean known;
}

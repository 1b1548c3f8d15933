package dev.welvotra.autoswap.client.ui.config;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

/** What the config view asks of the screen it lives in. */
public interface ConfigScreenHost {
    /** Opens the item picker; the picked id goes to onPicked. */
    void openItemPicker(Consumer<String> onPicked);

    /** The stack for an item id, or the empty stack when the id is unknown. */
    ItemStack getResolvedStack(String id);
}

/*
 * Turns item id strings into ResolvedItem display data by asking the ConfigScreenHost for a stack,
 * and keeps each result by id.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.config.ConfigScreenHost;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import net.minecraft.world.item.ItemStack;

@RequiredArgsConstructor
public final class ItemListResolver {

    private final ConfigScreenHost host;
    private final Map<String, ResolvedItem> resolvedItems = new HashMap<>();

    public ResolvedItem getResolvedItem(String id) {
        // Results are cached for the life of this resolver, so an id keeps its first result even
        // if the host would now answer differently.
        return this.resolvedItems.computeIfAbsent(id, this::createAndGetResolvedItem);
    }

    private ResolvedItem createAndGetResolvedItem(String id) {
        if (id == null || id.isEmpty()) {
            return new ResolvedItem(ItemStack.f_41583_, LocalizedText.getLiteral(""), false);
        }
        ItemStack stack = this.host.getResolvedStack(id);
        // A null or empty stack marks the id as unknown and uses the raw id as its label; an empty
        // or null id gets an empty label instead.
        if (stack == null || stack.m_41619_()) {
            return new ResolvedItem(ItemStack.f_41583_, LocalizedText.getLiteral(id), false);
        }
        return new ResolvedItem(stack, stack.m_41786_(), true);
    }
}

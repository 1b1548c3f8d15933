/*
 * Creates the open-config key mapping and one toggle mapping per listed feature, registers them
 * with a caller's registrar, and turns their clicks into actions. The constructor builds every
 * mapping, registerAllKeyMappings passes the non-null ones on, and the two consume methods are
 * then polled to read clicks. A toggle flips its feature in AutoSwapConfigStore and reports the
 * new state on the action bar.
 */
package dev.welvotra.autoswap.client.input;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.CommonComponents;

public final class AutoSwapKeyBindings {
    private final McAccess mc;
    private final KeyMapping openConfigKey;
    /**
     * Twelve entries, each pairing a mapping with the feature it flips; list order is both
     * registration order and polling order.
     */
    private final List<ToggleKey> toggleKeys;

    public AutoSwapKeyBindings(McAccess mc) {
        this.mc = mc;
        this.openConfigKey = mc.createAndGetKeyMapping("autoswap.key.open_config");
        this.toggleKeys = List.of(
                createToggleKey(mc, "autoswap.key.toggle_mod", AutoSwapFeature.MOD_ENABLED),
                createToggleKey(mc, "autoswap.key.toggle_elytra_double_jump", AutoSwapFeature.ELYTRA_DOUBLE_JUMP),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_elytra", AutoSwapFeature.REPLACE_BROKEN_ELYTRA),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_armor", AutoSwapFeature.REPLACE_BROKEN_ARMOR),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_totem", AutoSwapFeature.REPLACE_BROKEN_TOTEM),
                createToggleKey(mc, "autoswap.key.toggle_auto_select_tool", AutoSwapFeature.AUTO_SELECT_TOOL),
                createToggleKey(mc, "autoswap.key.toggle_auto_select_weapon", AutoSwapFeature.AUTO_SELECT_WEAPON),
                createToggleKey(mc, "autoswap.key.toggle_keep_same_tool_type", AutoSwapFeature.KEEP_SAME_TOOL_TYPE),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_mainhand", AutoSwapFeature.REPLACE_BROKEN_MAINHAND),
                createToggleKey(mc, "autoswap.key.toggle_refill_torch", AutoSwapFeature.REFILL_TORCH),
                createToggleKey(mc, "autoswap.key.toggle_refill_blocks", AutoSwapFeature.REFILL_BLOCKS),
                createToggleKey(mc, "autoswap.key.toggle_restore_slot_after_auto_tool", AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL)
        );
    }

    public void registerAllKeyMappings(Consumer<KeyMapping> registrar) {
        // The open-config mapping goes first, then the toggles in list order, and registerMapping
        // skips any null mapping.
        registerMapping(registrar, this.openConfigKey);

        for (ToggleKey toggleKey : this.toggleKeys) {
            registerMapping(registrar, toggleKey.getMapping());
        }
    }

    public boolean consumeOpenConfigClick() {
        // A null mapping from createAndGetKeyMapping makes this key inert instead of failing.
        if (this.openConfigKey == null) {
            return false;
        }

        boolean consumed = false;
        // Calls m_90859_ until it returns false, so several true results in one call still give
        // one open request.
        while (this.openConfigKey.m_90859_()) {
            consumed = true;
        }

        return consumed;
    }

    public void consumeToggleClicks(LocalPlayer player) {
        for (ToggleKey toggleKey : this.toggleKeys) {
            if (toggleKey.getMapping() == null) {
                continue;
            }

            // Each true result from m_90859_ toggles once and sends one message, so two in one
            // call flip the feature back to where it was and show two messages.
            while (toggleKey.getMapping().m_90859_()) {
                boolean enabled = AutoSwapConfigStore.toggleFeature(toggleKey.getFeature());
                // The message gets the feature's translated name and CommonComponents.m_130666_ of
                // the new state returned by toggleFeature.
                mc.sendActionBar(player, LocalizedText.getTranslatable(
                        "autoswap.message.toggled",
                        LocalizedText.getTranslatable(toggleKey.getFeature().getTranslationKey()),
                        CommonComponents.m_130666_(enabled)
                ));
            }
        }
    }

    private static ToggleKey createToggleKey(McAccess mc, String translationKey, AutoSwapFeature feature) {
        return new ToggleKey(mc.createAndGetKeyMapping(translationKey), feature);
    }

    /**
     * Skips null, which matches the null checks in both consume methods.
     */
    private static void registerMapping(Consumer<KeyMapping> registrar, KeyMapping mapping) {
        if (mapping != null) {
            registrar.accept(mapping);
        }
    }
}

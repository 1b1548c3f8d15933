/*
 * Lists the mod's switchable features, each with the state it takes when the config's feature map
 * has no entry for it, and builds each feature's translation key from its lower-cased constant
 * name.
 */
package dev.welvotra.autoswap.config;

import java.util.Locale;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum AutoSwapFeature {
    MOD_ENABLED(true),
    ELYTRA_DOUBLE_JUMP(true),
    REPLACE_BROKEN_ELYTRA(true),
    REPLACE_BROKEN_ARMOR(true),
    REPLACE_BROKEN_TOTEM(true),
    REPLACE_BROKEN_MAINHAND(true),
    AUTO_SELECT_TOOL(true),
    AUTO_SELECT_WEAPON(true),
    KEEP_WEAPON_ON_ENTITY(true),
    KEEP_SAME_TOOL_TYPE(false),
    KEEP_TOOL_WHILE_SNEAKING(false),
    RESTORE_SLOT_AFTER_AUTO_TOOL(true),
    REFILL_TORCH(true),
    REFILL_BLOCKS(true);

    @Getter
    private final boolean enabledByDefault;

    /**
     * MOD_ENABLED gives "autoswap.feature.mod_enabled"; Locale.ROOT keeps the lower-casing the
     * same whatever the default locale is.
     */
    public String getTranslationKey() {
        return "autoswap.feature." + name().toLowerCase(Locale.ROOT);
    }
}

package dev.welvotra.autoswap.config;

import java.util.Locale;
import java.util.regex.Pattern;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ItemIdNormalizer {
    /** The game's id rules: namespace of [a-z0-9_.-], path that may also hold '/'. */
    private static final Pattern ITEM_ID = Pattern.compile("[a-z0-9_.-]+:[a-z0-9_./-]+");

    /**
     * Trimmed, lower case, with "minecraft:" added when there is no namespace; null when empty or
     * not a valid id.
     */
    public static String getNormalizedItemIdOrNull(String text) {
        if (text == null) {
            return null;
        }
        String id = text.trim().toLowerCase(Locale.ROOT);
        if (id.isEmpty()) {
            return null;
        }
        if (id.indexOf(':') < 0) {
            id = "minecraft:" + id;
        }
        return ITEM_ID.matcher(id).matches() ? id : null;
    }
}

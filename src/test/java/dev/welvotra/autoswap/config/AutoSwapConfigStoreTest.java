/*
 * Checks the static config store against a temporary folder. The tests cover a saved snapshot
 * surviving a reload, a feature toggle that persists, and a fall back to defaults for unreadable
 * or missing files. They also check how item ids are normalised or refused.
 */
package dev.welvotra.autoswap.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoSwapConfigStoreTest {
    @TempDir
    Path configDir;

    @Test
    void savedConfigIsReadBackAndToggleFlipsAndSaves() {
        AutoSwapConfigStore.loadConfig(configDir);
        AutoSwapConfig config = AutoSwapConfigStore.createAndGetConfigSnapshot();
        config.doubleJumpWindowMs = 450;
        config.offhandItemIds.add("minecraft:golden_apple");
        config.toolSwitchBlockedItemIds.add("minecraft:shears");
        AutoSwapConfigStore.saveConfig(config);
        // Changing the snapshot after saving proves the reload reads the file, since 450 rather
        // than 999 must come back.
        config.doubleJumpWindowMs = 999;

        // The toggle turns REFILL_TORCH off, and that is checked again after the reload below, so
        // the change must have been written to disk.
        assertFalse(AutoSwapConfigStore.toggleFeature(AutoSwapFeature.REFILL_TORCH));
        AutoSwapConfigStore.loadConfig(configDir);

        assertEquals(450, AutoSwapConfigStore.createAndGetConfigSnapshot().doubleJumpWindowMs);
        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH));
        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_BLOCKS));
        // The default totem id stays next to the added golden apple.
        assertEquals(Set.of("minecraft:totem_of_undying", "minecraft:golden_apple"),
            AutoSwapConfigStore.getOffhandItemIds());
        assertTrue(AutoSwapConfigStore.isToolSwitchBlocked("minecraft:shears"));
        // A null id counts as not blocked rather than failing.
        assertFalse(AutoSwapConfigStore.isToolSwitchBlocked(null));
    }

    @Test
    void brokenOrMissingFileGivesDefaults() throws Exception {
        // Text that cannot be parsed must yield the defaults: a 300 ms window and
        // KEEP_SAME_TOOL_TYPE off.
        Files.writeString(configDir.resolve(AutoSwapConfigStore.FILE_NAME), "{ not json");
        AutoSwapConfigStore.loadConfig(configDir);
        assertEquals(300, AutoSwapConfigStore.createAndGetConfigSnapshot().doubleJumpWindowMs);
        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_SAME_TOOL_TYPE));

        // A folder that does not exist gives the same defaults as a broken file.
        AutoSwapConfigStore.loadConfig(configDir.resolve("absent"));
        assertEquals(Set.of("minecraft:totem_of_undying"), AutoSwapConfigStore.getOffhandItemIds());
        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.MOD_ENABLED));
    }

    @Test
    void itemIdsAreNormalisedOrRefused() {
        assertEquals("minecraft:totem_of_undying", ItemIdNormalizer.getNormalizedItemIdOrNull("  Totem_Of_Undying "));
        assertEquals("mymod:gear/ring", ItemIdNormalizer.getNormalizedItemIdOrNull("MyMod:gear/ring"));
        // The second argument names the failing input in the assertion message.
        for (String invalid : List.of("", "   ", "a b", "minecraft:", ":stone", "bad!id")) {
            assertNull(ItemIdNormalizer.getNormalizedItemIdOrNull(invalid), invalid);
        }
    }
}

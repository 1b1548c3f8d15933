/*
 * Checks that a toggle key flips its feature, shows an action bar message, and that the new state
 * is read back from the saved file by a game started again on the same folder. The other features
 * keep their state.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.TestGame;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyTogglesTest {
    @TempDir
    Path configDir;

    @Test
    void toggleKeyFlipsItsFeatureWithAnActionBarMessageAndStaysOffAfterRestart() {
        TestGame game = new TestGame(configDir);
        // The mod registers 13 key mappings in all.
        assertEquals(13, game.keys.size());
        game.press("autoswap.key.toggle_refill_torch");
        game.tick();
        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH));
        assertEquals("Refill torches: OFF", game.player.actionBar.get(0).getString());

        // A new game on the same folder loads the saved file, so torch refilling is still off.
        TestGame restarted = new TestGame(configDir);
        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH));
        restarted.give(0, "minecraft:torch", 1);
        restarted.give(20, "minecraft:torch", 9);
        restarted.tick();
        // With refilling off, the emptied held slot stays empty even though 9 torches lie in raw
        // slot 20.
        restarted.clear(0);
        restarted.tick();
        assertEquals("minecraft:air", restarted.held());
        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_BLOCKS));
    }
}

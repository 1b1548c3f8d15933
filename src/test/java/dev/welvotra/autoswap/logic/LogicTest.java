/*
 * Unit tests for plain logic classes, with no game running: best-slot choice from scores, tool
 * rollback tracking, elytra landing confirmation, and small count, tool and armor rules.
 */
package dev.welvotra.autoswap.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LogicTest {
    @Test
    void bestSlotMustBeatTheCurrentScoreAndTiesKeepTheLowestSlot() {
        // With current score 2, slots 2 and 3 both score 5 and the lower slot 2 wins. With current
        // score 3, no slot scores strictly higher, so the result is -1.
        assertEquals(2, ItemScores.getBestSlot(new float[] {1, 3, 5, 5}, 2));
        assertEquals(-1, ItemScores.getBestSlot(new float[] {1, 3, 3}, 3));
        // Slot 1 scores 0, which only ties the current 0, so no slot is chosen.
        assertEquals(-1, ItemScores.getBestSlot(new float[] {Float.NEGATIVE_INFINITY, 0}, 0));
    }

    @Test
    void rollbackFollowsTheOriginalStackAndKeepsTheFirstRecord() {
        ToolRollbackState<String> state = new ToolRollbackState<>();
        // The first record sets both the expected selection, slot 2, and where the original stack
        // now sits, slot 20.
        state.recordInventorySwap(2, 20, "sword");
        assertTrue(state.isPending());
        assertEquals(2, state.getExpectedSelectedSlot());
        assertEquals(20, state.getOriginalStackSlot());

        // A later switch keeps the first original slot and stack, and moves the selection.
        state.recordHotbarSwitch(2, 5, "pickaxe");
        assertEquals(2, state.getOriginalSelectedSlot());
        assertEquals("sword", state.getOriginalStack());
        assertEquals(5, state.getExpectedSelectedSlot());
        assertEquals(20, state.getOriginalStackSlot());

        // Swapping the original stack back into the selected slot moves its tracked place too.
        state.recordInventorySwap(5, 20, "axe");
        assertEquals(5, state.getOriginalStackSlot());

        state.clearPendingRollback();
        // After clearing, a hotbar switch from 0 to 3 starts a fresh record, with the original
        // stack tracked at slot 0.
        state.recordHotbarSwitch(0, 3, "shovel");
        assertEquals(0, state.getOriginalStackSlot());
        assertEquals("shovel", state.getOriginalStack());
    }

    @Test
    void landingNeedsSeveralLandedTicksInARowWithoutFlying() {
        ElytraLandingTracker tracker = new ElytraLandingTracker();
        assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
        // The flying tick restarts the count, so only the third landed tick after it, at the
        // assertTrue below, confirms the landing.
        assertFalse(tracker.isLandingConfirmedAfterTick(true, true));
        assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
        assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
        assertTrue(tracker.isLandingConfirmedAfterTick(true, false));
        tracker.resetLandedTicks();
        // After a reset, a single landed tick is again not enough.
        assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
    }

    @Test
    void rulesForCountsSneakingAndArmor() {
        assertTrue(ItemRules.hasCountDecreased(5, 4));
        assertFalse(ItemRules.hasCountDecreased(5, 5));
        assertTrue(ItemRules.shouldKeepCurrentTool(true, true));
        assertFalse(ItemRules.shouldKeepCurrentTool(false, true));
        // Inputs 0.5 and 200 give 100.0, within 1e-9.
        assertEquals(100.0d, ItemScores.getArmorScore(0.5d, 200), 1e-9);
    }
}

package dev.welvotra.autoswap.logic;

/**
 * Confirms a landing only after some ticks in a row on ground or in water and no longer flying,
 * so a bounce or a brief touch does not count.
 */
public final class ElytraLandingTracker {
    static final int LANDED_TICKS_TO_CONFIRM = 3;

    private int landedTicks;

    public boolean isLandingConfirmedAfterTick(boolean landed, boolean stillFlying) {
        landedTicks = landed && !stillFlying ? landedTicks + 1 : 0;
        return landedTicks >= LANDED_TICKS_TO_CONFIRM;
    }

    public void resetLandedTicks() {
        landedTicks = 0;
    }
}

package dev.welvotra.autoswap.logic;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ItemScores {
    /**
     * The slot with the highest score strictly above the current one, the lowest slot on a tie,
     * or -1 when none beats it.
     */
    public static int getBestSlot(float[] scores, float currentScore) {
        int bestSlot = -1;
        float bestScore = currentScore;
        for (int slot = 0; slot < scores.length; slot++) {
            if (scores[slot] > bestScore) {
                bestScore = scores[slot];
                bestSlot = slot;
            }
        }
        return bestSlot;
    }

    /** The durability left, in points. */
    public static double getArmorScore(double durabilityRatio, int maxDamage) {
        return durabilityRatio * maxDamage;
    }
}

/*
 * Holds two plain checks: the held tool is kept only when the sneaking option is on and the player
 * sneaks, and a count has dropped only when it is strictly lower.
 */
package dev.welvotra.autoswap.logic;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ItemRules {
    public static boolean shouldKeepCurrentTool(boolean keepWhileSneaking, boolean sneaking) {
        return keepWhileSneaking && sneaking;
    }

    public static boolean hasCountDecreased(int previousCount, int currentCount) {
        return currentCount < previousCount;
    }
}

package dev.welvotra.autoswap;

import lombok.experimental.UtilityClass;

@UtilityClass
public class AutoSwapCommon {
    private static final long START_NANOS = System.nanoTime();

    /**
     * Milliseconds on a monotonic clock, always above 0, so callers can keep -1 or 0 as "never".
     */
    public static long getMonotonicMillis() {
        return (System.nanoTime() - START_NANOS) / 1_000_000L + 1L;
    }
}

package dev.welvotra.autoswap.config;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Every setting of the mod. Public fields, read and written as JSON by {@link AutoSwapConfigStore}.
 */
public final class AutoSwapConfig {
    /** Features missing here take their default. */
    public Map<AutoSwapFeature, Boolean> features = new EnumMap<>(AutoSwapFeature.class);
    /** Longest gap between the two jump taps, 120 to 500 ms. */
    public int doubleJumpWindowMs = 300;
    public List<String> offhandItemIds = new ArrayList<>(List.of("minecraft:totem_of_undying"));
    /** Held items that are never switched away from by the auto tool or weapon. */
    public List<String> toolSwitchBlockedItemIds = new ArrayList<>();

    public static AutoSwapConfig createAndGetDefaultConfig() {
        return new AutoSwapConfig();
    }

    public boolean isFeatureEnabled(AutoSwapFeature feature) {
        return features.getOrDefault(feature, feature.isEnabledByDefault());
    }

    public void setFeatureEnabled(AutoSwapFeature feature, boolean enabled) {
        features.put(feature, enabled);
    }

    public AutoSwapConfig createAndGetCopy() {
        AutoSwapConfig copy = new AutoSwapConfig();
        copy.features.putAll(features);
        copy.doubleJumpWindowMs = doubleJumpWindowMs;
        copy.offhandItemIds = new ArrayList<>(offhandItemIds);
        copy.toolSwitchBlockedItemIds = new ArrayList<>(toolSwitchBlockedItemIds);
        return copy;
    }
}

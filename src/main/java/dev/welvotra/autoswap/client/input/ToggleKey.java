package dev.welvotra.autoswap.client.input;

import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.KeyMapping;

/** A key that flips one feature; the mapping may be null. */
@Getter
@RequiredArgsConstructor
final class ToggleKey {
    private final KeyMapping mapping;
    private final AutoSwapFeature feature;
}

/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    Optional<T> m_6612_(ResourceLocation id);

    ResourceLocation m_7981_(T value);
}

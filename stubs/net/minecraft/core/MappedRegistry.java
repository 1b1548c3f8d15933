/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements DefaultedRegistry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> idOf = new HashMap<>();

    public void register(ResourceLocation id, T value) {
        byId.put(id, value);
        idOf.put(value, id);
    }

    @Override
    public Optional<T> m_6612_(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public ResourceLocation m_7981_(T value) {
        // An unregistered value gives null here, unlike the game's defaulted registry, which gives
        // its default key.
        return idOf.get(value);
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}

// Stand-in for Minecraft's Registry: the values registered under their ids.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    public void register(ResourceLocation id, T value) {
        // Overwrites a repeated id; Minecraft's registry rejects duplicate keys.
        byId.put(id, value);
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }
}

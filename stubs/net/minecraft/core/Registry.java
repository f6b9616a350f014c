// Stand-in for Minecraft's registry: keeps each value under its id, in registration order, and
// refuses an id registered twice.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new IdentityHashMap<>();

	/**
	 * Registries are never frozen here, so registering works at any time; Minecraft's built-in
	 * registries refuse new entries once frozen.
	 */
	public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
		if (registry.byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration for " + id);
		registry.byId.put(id, value);
		registry.byValue.put(value, id);
		return value;
	}

	public static <T> T register(Registry<? super T> registry, ResourceKey<T> key, T value) {
		return register(registry, key.identifier(), value);
	}

	public T getValue(Identifier id) {
		return byId.get(id);
	}

	public T getValue(ResourceKey<T> key) {
		return byId.get(key.identifier());
	}

	public Identifier getKey(T value) {
		return byValue.get(value);
	}

	public Set<Identifier> keySet() {
		return byId.keySet();
	}
}

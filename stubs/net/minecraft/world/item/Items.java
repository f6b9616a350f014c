// Stand-in for Minecraft's item registration: hands the item its id through its properties.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class Items {
	public static Item registerItem(ResourceKey<Item> key, Function<Item.Properties, ? extends Item> factory) {
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
	}
}

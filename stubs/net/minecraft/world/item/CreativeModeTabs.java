// Stand-in for Minecraft's vanilla creative tabs; only the Ingredients tab, empty until mods add to it.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> INGREDIENTS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath("minecraft", "ingredients"));

	static {
		// The icon is the empty stack here; Minecraft's Ingredients tab shows an iron ingot.
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, INGREDIENTS, CreativeModeTab.builder(CreativeModeTab.Row.TOP, 5)
				.title(Component.translatable("itemGroup.ingredients")).icon(() -> ItemStack.EMPTY).displayItems((parameters, output) -> {
				}).build());
	}
}

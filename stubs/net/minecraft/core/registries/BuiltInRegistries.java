// Stand-in for Minecraft's built-in registries that the mod writes to.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>();
	public static final Registry<MenuType<?>> MENU = new Registry<>();
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>();
}

// Stand-in for Minecraft's data components that the mod uses.
package net.minecraft.core.component;

import net.minecraft.world.item.component.ItemContainerContents;

public class DataComponents {
	public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>();
}

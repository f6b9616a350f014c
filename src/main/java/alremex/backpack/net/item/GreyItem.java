/*
 * A 27-slot backpack whose use opens a GreyGUIMenu over its stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.GreyGUIMenu;

import net.minecraft.world.item.Item;

public class GreyItem extends BackpackItem {
	public GreyItem(Item.Properties properties) {
		super(properties, 27, GreyGUIMenu::new);
	}
}

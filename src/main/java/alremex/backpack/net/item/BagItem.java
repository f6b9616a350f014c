/*
 * A 27-slot backpack whose use opens a BagGUIMenu over its stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.BagGUIMenu;

import net.minecraft.world.item.Item;

public class BagItem extends BackpackItem {
	public BagItem(Item.Properties properties) {
		super(properties, 27, BagGUIMenu::new);
	}
}

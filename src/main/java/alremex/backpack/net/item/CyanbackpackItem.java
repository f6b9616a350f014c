/*
 * A 27-slot backpack whose use opens a CyanGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.CyanGUIMenu;

import net.minecraft.world.item.Item;

public class CyanbackpackItem extends BackpackItem {
	public CyanbackpackItem(Item.Properties properties) {
		super(properties, 27, CyanGUIMenu::new);
	}
}

/*
 * A 27-slot backpack whose use opens a PurpleGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.PurpleGUIMenu;

import net.minecraft.world.item.Item;

public class PurplebackpackItem extends BackpackItem {
	public PurplebackpackItem(Item.Properties properties) {
		super(properties, 27, PurpleGUIMenu::new);
	}
}

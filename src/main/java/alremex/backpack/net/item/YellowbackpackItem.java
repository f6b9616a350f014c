/*
 * A 27-slot backpack whose use opens a YellowGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.YellowGUIMenu;

import net.minecraft.world.item.Item;

public class YellowbackpackItem extends BackpackItem {
	public YellowbackpackItem(Item.Properties properties) {
		super(properties, 27, YellowGUIMenu::new);
	}
}

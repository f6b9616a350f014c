/*
 * A 27-slot backpack whose use opens a RedGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.RedGUIMenu;

import net.minecraft.world.item.Item;

public class RedbackpackItem extends BackpackItem {
	public RedbackpackItem(Item.Properties properties) {
		super(properties, 27, RedGUIMenu::new);
	}
}

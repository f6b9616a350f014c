/*
 * A 27-slot backpack whose use opens a BlueGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.BlueGUIMenu;

import net.minecraft.world.item.Item;

public class BluebackpackItem extends BackpackItem {
	public BluebackpackItem(Item.Properties properties) {
		super(properties, 27, BlueGUIMenu::new);
	}
}

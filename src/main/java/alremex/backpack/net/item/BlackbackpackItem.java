/*
 * A 27-slot backpack whose use opens a BlackGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.BlackGUIMenu;

import net.minecraft.world.item.Item;

public class BlackbackpackItem extends BackpackItem {
	public BlackbackpackItem(Item.Properties properties) {
		super(properties, 27, BlackGUIMenu::new);
	}
}

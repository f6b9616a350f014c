/*
 * A 27-slot backpack whose use opens a LimeGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.LimeGUIMenu;

import net.minecraft.world.item.Item;

public class LimebackpackItem extends BackpackItem {
	public LimebackpackItem(Item.Properties properties) {
		super(properties, 27, LimeGUIMenu::new);
	}
}

/*
 * A 27-slot backpack whose use opens a BrownGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.BrownGUIMenu;

import net.minecraft.world.item.Item;

public class BrownbackpackItem extends BackpackItem {
	public BrownbackpackItem(Item.Properties properties) {
		super(properties, 27, BrownGUIMenu::new);
	}
}

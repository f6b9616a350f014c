/*
 * A 27-slot backpack whose use opens a PinkGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.PinkGUIMenu;

import net.minecraft.world.item.Item;

public class PinkbackpackItem extends BackpackItem {
	public PinkbackpackItem(Item.Properties properties) {
		super(properties, 27, PinkGUIMenu::new);
	}
}

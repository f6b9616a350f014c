/*
 * A 27-slot backpack whose use opens a MagentaGUIMenu holding the stack's stored contents, one
 * stack.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.MagentaGUIMenu;

import net.minecraft.world.item.Item;

public class MagentabackpackItem extends BackpackItem {
	public MagentabackpackItem(Item.Properties properties) {
		super(properties, 27, MagentaGUIMenu::new);
	}
}

/*
 * A 27-slot backpack whose use opens a WhiteGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.WhiteGUIMenu;

import net.minecraft.world.item.Item;

public class WhitebackpackItem extends BackpackItem {
	public WhitebackpackItem(Item.Properties properties) {
		super(properties, 27, WhiteGUIMenu::new);
	}
}

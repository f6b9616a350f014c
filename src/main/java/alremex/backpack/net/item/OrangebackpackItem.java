/*
 * A 27-slot backpack whose use opens an OrangeGUIMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.OrangeGUIMenu;

import net.minecraft.world.item.Item;

public class OrangebackpackItem extends BackpackItem {
	public OrangebackpackItem(Item.Properties properties) {
		super(properties, 27, OrangeGUIMenu::new);
	}
}

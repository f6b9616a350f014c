/*
 * A 54-slot backpack whose use opens an IronCMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.IronCMenu;

import net.minecraft.world.item.Item;

public class IronBackpackItem extends BackpackItem {
	public IronBackpackItem(Item.Properties properties) {
		super(properties, 54, IronCMenu::new);
	}
}

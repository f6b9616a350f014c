/*
 * A 27-slot backpack whose use opens a ClassicMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.ClassicMenu;

import net.minecraft.world.item.Item;

public class ClassicBackpackItem extends BackpackItem {
	public ClassicBackpackItem(Item.Properties properties) {
		super(properties, 27, ClassicMenu::new);
	}
}

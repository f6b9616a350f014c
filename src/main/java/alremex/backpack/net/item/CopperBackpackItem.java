/*
 * A 36-slot backpack whose use opens a CopperMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.CopperMenu;

import net.minecraft.world.item.Item;

public class CopperBackpackItem extends BackpackItem {
	public CopperBackpackItem(Item.Properties properties) {
		super(properties, 36, CopperMenu::new);
	}
}

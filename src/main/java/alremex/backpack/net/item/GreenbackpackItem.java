/*
 * A 27-slot backpack whose use opens a GreenMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.GreenMenu;

import net.minecraft.world.item.Item;

public class GreenbackpackItem extends BackpackItem {
	public GreenbackpackItem(Item.Properties properties) {
		super(properties, 27, GreenMenu::new);
	}
}

/*
 * A 27-slot backpack whose use opens a LightgreyMenu holding the stack's stored contents, one
 * stack.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.LightgreyMenu;

import net.minecraft.world.item.Item;

public class LightgreybackpackItem extends BackpackItem {
	public LightgreybackpackItem(Item.Properties properties) {
		super(properties, 27, LightgreyMenu::new);
	}
}

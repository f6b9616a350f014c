/*
 * A 27-slot backpack whose use opens a LightblueMenu holding the stack's stored contents, one
 * stack.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.LightblueMenu;

import net.minecraft.world.item.Item;

public class LightbluebackpackItem extends BackpackItem {
	public LightbluebackpackItem(Item.Properties properties) {
		super(properties, 27, LightblueMenu::new);
	}
}

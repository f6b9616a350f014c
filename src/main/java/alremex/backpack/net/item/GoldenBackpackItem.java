/*
 * An 80-slot backpack whose use opens a GoldCMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.GoldCMenu;

import net.minecraft.world.item.Item;

public class GoldenBackpackItem extends BackpackItem {
	public GoldenBackpackItem(Item.Properties properties) {
		super(properties, 80, GoldCMenu::new);
	}
}

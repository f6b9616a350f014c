/*
 * A 108-slot backpack whose use opens a DiamondCMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.DiamondCMenu;

import net.minecraft.world.item.Item;

public class DiamondBackpackItem extends BackpackItem {
	public DiamondBackpackItem(Item.Properties properties) {
		super(properties, 108, DiamondCMenu::new);
	}
}

/*
 * A 144-slot backpack whose use opens a NETMenu holding the stack's stored contents.
 */
package alremex.backpack.net.item;

import alremex.backpack.net.world.inventory.NETMenu;

import net.minecraft.world.item.Item;

public class NetheriteBackpackItem extends BackpackItem {
	public NetheriteBackpackItem(Item.Properties properties) {
		super(properties, 144, NETMenu::new);
	}
}

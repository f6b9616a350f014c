/*
 * A plain item: given properties, no behaviour of its own.
 */
package alremex.backpack.net.item;

import net.minecraft.world.item.Item;

public class TestItem extends Item {
	public TestItem(Item.Properties properties) {
		super(properties);
	}
}

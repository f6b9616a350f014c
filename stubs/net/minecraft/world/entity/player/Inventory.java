// Stand-in for Minecraft's player inventory: 36 slots (hotbar 0-8), a selected hotbar slot and the
// offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final Player player;
	public int selected;
	ItemStack offhand = ItemStack.EMPTY;
	private final List<ItemStack> items;

	public Inventory(Player player) {
		this.player = player;
		ItemStack[] empty = new ItemStack[36];
		Arrays.fill(empty, ItemStack.EMPTY);
		this.items = Arrays.asList(empty);
	}

	@Override
	public ItemStack getItem(int slot) {
		// Slots past 35 throw here, while Minecraft maps higher indices to armour and the offhand.
		return items.get(slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
	}

	@Override
	public void setChanged() {
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}
}

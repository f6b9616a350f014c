// Stand-in for Minecraft's menu slot: one slot of a container, placed in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final int slot;
	public final Container container;
	/** The slot's index in its menu. */
	public int index;

	/**
	 * x and y are dropped here; Minecraft keeps them as the slot's screen position.
	 */
	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
	}

	public ItemStack getItem() {
		return container.getItem(slot);
	}

	public boolean hasItem() {
		return !getItem().isEmpty();
	}

	public void set(ItemStack stack) {
		container.setItem(slot, stack);
		setChanged();
	}

	public void setByPlayer(ItemStack stack) {
		set(stack);
	}

	public void setChanged() {
		container.setChanged();
	}

	public void onQuickCraft(ItemStack taken, ItemStack original) {
	}

	public void onTake(Player player, ItemStack stack) {
		setChanged();
	}

	public boolean mayPlace(ItemStack stack) {
		return true;
	}

	public int getMaxStackSize(ItemStack stack) {
		return Math.min(container.getMaxStackSize(), stack.getMaxStackSize());
	}
}

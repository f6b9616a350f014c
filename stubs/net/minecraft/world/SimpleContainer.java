// Stand-in for Minecraft's plain container: a fixed list of stacks that tells its listeners of
// every change.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final List<ItemStack> items;
	private final List<ContainerListener> listeners = new ArrayList<>();

	public SimpleContainer(int size) {
		ItemStack[] empty = new ItemStack[size];
		Arrays.fill(empty, ItemStack.EMPTY);
		this.items = Arrays.asList(empty);
	}

	public void addListener(ContainerListener listener) {
		listeners.add(listener);
	}

	public List<ItemStack> getItems() {
		return items;
	}

	@Override
	public ItemStack getItem(int slot) {
		return items.get(slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		// Stores the stack as given; Minecraft's version first caps its count at the container's
		// stack limit.
		items.set(slot, stack);
		setChanged();
	}

	@Override
	public void setChanged() {
		for (ContainerListener listener : listeners)
			listener.containerChanged(this);
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}
}

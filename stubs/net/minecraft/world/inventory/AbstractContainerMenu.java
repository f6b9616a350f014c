// Stand-in for Minecraft's container menu: its slots, quick-move and number-key swap clicks, and
// the two-pass stack merge.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	public void removed(Player player) {
	}

	/**
	 * QUICK_MOVE repeats quickMoveStack while it moves part of the same item; SWAP exchanges the
	 * clicked slot with the player inventory slot that button names.
	 */
	public void clicked(int slotId, int button, ContainerInput containerInput, Player player) {
		if (slotId < 0 || slotId >= slots.size())
			return;
		Slot slot = slots.get(slotId);
		if (containerInput == ContainerInput.QUICK_MOVE) {
			ItemStack moved = quickMoveStack(player, slotId);
			while (!moved.isEmpty() && slot.hasItem() && slot.getItem().getItem() == moved.getItem())
				moved = quickMoveStack(player, slotId);
		} else if (containerInput == ContainerInput.SWAP) {
			Inventory inventory = player.getInventory();
			ItemStack fromInventory = inventory.getItem(button);
			inventory.setItem(button, slot.getItem());
			slot.setByPlayer(fromInventory);
		}
	}

	/**
	 * Tops up matching stacks in [startIndex, endIndex) first, then puts what is left into the
	 * first empty slot that takes it; reverseDirection scans from the end. True if anything moved.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		for (int n = 0; stack.isStackable() && !stack.isEmpty() && n < endIndex - startIndex; n++) {
			Slot slot = slots.get(reverseDirection ? endIndex - 1 - n : startIndex + n);
			ItemStack target = slot.getItem();
			if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target) && target.getCount() < slot.getMaxStackSize(target)) {
				int count = Math.min(stack.getCount(), slot.getMaxStackSize(target) - target.getCount());
				stack.shrink(count);
				target.setCount(target.getCount() + count);
				slot.set(target);
				moved = true;
			}
		}
		for (int n = 0; !stack.isEmpty() && n < endIndex - startIndex; n++) {
			Slot slot = slots.get(reverseDirection ? endIndex - 1 - n : startIndex + n);
			if (!slot.hasItem() && slot.mayPlace(stack)) {
				slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
				return true;
			}
		}
		return moved;
	}
}

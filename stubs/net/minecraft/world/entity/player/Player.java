// Stand-in for Minecraft's player: position, level, inventory, hands and the open menu.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
	private final Level level;
	private final Inventory inventory = new Inventory(this);
	/** The open menu, or null when none is open. */
	public AbstractContainerMenu containerMenu;
	/** The stand-in's players stay where they join. */
	private final double x = 0;
	private final double y = 0;
	private final double z = 0;

	public Player(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getMainHandItem() {
		return inventory.getItem(inventory.selected);
	}

	public ItemStack getOffhandItem() {
		return inventory.offhand;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.setItem(inventory.selected, stack);
		else
			inventory.offhand = stack;
	}

	public OptionalInt openMenu(MenuProvider provider) {
		return OptionalInt.empty();
	}

	public void closeContainer() {
		if (containerMenu != null)
			containerMenu.removed(this);
		// Leaves containerMenu null, as it also starts; Minecraft never leaves it null but falls
		// back to the player's own inventory menu.
		containerMenu = null;
	}
}

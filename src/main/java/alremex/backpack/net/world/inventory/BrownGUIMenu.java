/*
 * Shows a 27-slot menu of the BROWN_GUI type over a given container, with the player's main
 * inventory and hotbar below it. Every constructor ends in the container constructor, which lays
 * out the slots. The buffer constructors then read a position and an optional hand byte. When the
 * menu is bound, validity, shift-clicks and hotbar swaps compare the held stack by object identity
 * so that it stays in its hand.
 */
package alremex.backpack.net.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import alremex.backpack.net.init.AlremexBackpackModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BrownGUIMenu extends AbstractContainerMenu implements AlremexBackpackModMenus.MenuAccessor {
	/**
	 * Holds keyed state for the menu accessor. Once 28 keys are stored, put refuses any new key:
	 * put("k", v) for an unseen "k" returns null and leaves the map unchanged. Updating an
	 * existing key still works.
	 */
	public final Map<String, Object> menuState = new HashMap<String, Object>() {
		@Override
		public Object put(String key, Object value) {
			if (!containsKey(key) && size() >= 28)
				return null;
			return super.put(key, value);
		}
	};
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private ContainerLevelAccess access = ContainerLevelAccess.NULL;
	private final Container inventory;
	/**
	 * Maps container index to its Slot for indexes 0 to 26 only; the player slots are never added
	 * here.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	private boolean bound = false;
	private Supplier<Boolean> boundItemMatcher = null;
	private ItemStack boundItem = null;

	public BrownGUIMenu(int id, Inventory inv) {
		this(id, inv, new SimpleContainer(27));
		// The int casts truncate toward zero, so a player at x = -0.7 gets x = 0 rather than -1.
		this.x = (int) inv.player.getX();
		this.y = (int) inv.player.getY();
		this.z = (int) inv.player.getZ();
		this.access = ContainerLevelAccess.create(inv.player.level(), new BlockPos(x, y, z));
	}

	public BrownGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, new SimpleContainer(27), extraData);
	}

	/**
	 * Extra data is a BlockPos, optionally followed by one hand byte. Only when exactly that one
	 * byte remains is the menu bound to the stack in that hand (0 main hand, else offhand).
	 */
	public BrownGUIMenu(int id, Inventory inv, Container container, FriendlyByteBuf extraData) {
		// Runs first so that entity and world are set before the position and hand are read.
		this(id, inv, container);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			access = ContainerLevelAccess.create(world, pos);
		}
		// writeBlockPos stores the position as one 8-byte long. After it, a buffer holding only
		// the position has 0 bytes left and one with the hand byte has 1. Any other count leaves
		// the menu unbound.
		if (pos != null && extraData.readableBytes() == 1) {
			byte hand = extraData.readByte();
			ItemStack itemstack = hand == 0 ? this.entity.getMainHandItem() : this.entity.getOffhandItem();
			this.boundItem = itemstack;
			// Compares by reference, so an equal-looking replacement stack or an emptied hand
			// makes stillValid false.
			this.boundItemMatcher = () -> itemstack == (hand == 0 ? this.entity.getMainHandItem() : this.entity.getOffhandItem());
			bound = true;
		}
	}

	/**
	 * Menu indexes 0 to 26 hold the container, 27 to 53 the player's main inventory and 54
	 * to 62 the hotbar.
	 */
	public BrownGUIMenu(int id, Inventory inv, Container container) {
		super(AlremexBackpackModMenus.BROWN_GUI, id);
		this.entity = inv.player;
		this.world = inv.player.level();
		this.inventory = container;
		// Container slots sit 18 pixels apart starting at (7, 17); menu index i is container index
		// i.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.customSlots.put(sj + si * 9, this.addSlot(new Slot(inventory, sj + si * 9, 7 + sj * 18, 17 + si * 18)));
		// Player rows start at (8, 84) with inventory index column + (row + 1) * 9, so menu index
		// 27 is inventory slot 9 and menu index 53 is slot 35.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		// While bound, only the held item decides validity.
		if (this.bound && this.boundItemMatcher != null)
			return this.boundItemMatcher.get();
		return this.inventory.stillValid(player);
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		ItemStack resultItem = ItemStack.EMPTY;
		Slot slot = this.slots.get(index);
		if (slot != null && slot.hasItem()) {
			ItemStack inSlot = slot.getItem();
			resultItem = inSlot.copy();
			// From the container, items go to the player slots hotbar end first.
			if (index < 27) {
				if (!this.moveItemStackTo(inSlot, 27, this.slots.size(), true))
					return ItemStack.EMPTY;
				slot.onQuickCraft(inSlot, resultItem);
			} else {
				// The bound item can never be shift-clicked into the container.
				if (this.boundItem != null && inSlot == this.boundItem)
					return ItemStack.EMPTY;
				// When the container is full, items move between the main inventory and the hotbar.
				if (!this.moveItemStackTo(inSlot, 0, 27, false)) {
					// Main-inventory items fill the hotbar from its last slot backward; hotbar
					// items fill the main inventory from its front.
					if (index < 54) {
						if (!this.moveItemStackTo(inSlot, 54, this.slots.size(), true))
							return ItemStack.EMPTY;
					} else {
						if (!this.moveItemStackTo(inSlot, 27, 54, false))
							return ItemStack.EMPTY;
					}
					// Reached after a move between player regions, returning EMPTY at once, so the
					// slot updates below run only for moves into or out of the container.
					return ItemStack.EMPTY;
				}
			}
			if (inSlot.isEmpty()) {
				slot.setByPlayer(ItemStack.EMPTY);
			} else {
				slot.setChanged();
			}
			// Nothing moved, as when 64 items find every target full and 64 remain, so EMPTY is
			// returned.
			if (inSlot.getCount() == resultItem.getCount())
				return ItemStack.EMPTY;
			slot.onTake(playerIn, inSlot);
		}
		return resultItem;
	}

	@Override
	public void clicked(int slotId, int button, ContainerInput containerInput, Player player) {
		// Block hotbar swaps that would move the bound item
		if (containerInput == ContainerInput.SWAP && this.boundItem != null && slotId >= 0 && slotId < this.slots.size()) {
			// For SWAP the button picks the player-inventory slot exchanged with the clicked slot;
			// both stacks are tested by identity against the bound one.
			ItemStack targetStack = this.slots.get(slotId).getItem();
			ItemStack hotbarStack = player.getInventory().getItem(button);
			if (targetStack == this.boundItem || hotbarStack == this.boundItem)
				return;
		}
		super.clicked(slotId, button, containerInput, player);
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		// Hands out the live map, so changes made through it keep the 28-key cap.
		return menuState;
	}

	public static void screenInit() {
	}
}

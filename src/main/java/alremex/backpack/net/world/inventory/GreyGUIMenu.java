/*
 * Builds a menu that lays 27 container slots in a 9×3 grid over the player's 27 main-inventory
 * slots and 9 hotbar slots, 63 slots in all. The buffer-reading constructors take a block position
 * and, when exactly one more byte follows, bind the menu to the stack in one hand. That bound
 * stack drives stillValid, and quickMoveStack and clicked refuse to move it. The moveItemStackTo
 * override respects each slot's own stack limit. The container slots are also exposed by container
 * index through getSlots, beside a shared key/value menu state.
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

public class GreyGUIMenu extends AbstractContainerMenu implements AlremexBackpackModMenus.MenuAccessor {
	/**
	 * Once it holds 28 keys, new keys are dropped and put returns null, which looks the same as a
	 * fresh insert. Existing keys can still be overwritten.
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
	/**
	 * Stays NULL, so level-access callbacks do nothing, until a position is known.
	 */
	private ContainerLevelAccess access = ContainerLevelAccess.NULL;
	private final Container inventory;
	/**
	 * Keyed by container index and holds only the 27 container slots, never the player's.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	private boolean bound = false;
	private Supplier<Boolean> boundItemMatcher = null;
	/**
	 * Compared by reference (==), so only that exact stack instance counts as bound, not an equal
	 * copy.
	 */
	private ItemStack boundItem = null;

	/**
	 * The position comes from the player's coordinates cast to int, which truncates toward zero:
	 * an x of -3.7 becomes -3, not -4.
	 */
	public GreyGUIMenu(int id, Inventory inv) {
		this(id, inv, new SimpleContainer(27));
		this.x = (int) inv.player.getX();
		this.y = (int) inv.player.getY();
		this.z = (int) inv.player.getZ();
		this.access = ContainerLevelAccess.create(inv.player.level(), new BlockPos(x, y, z));
	}

	public GreyGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, new SimpleContainer(27), extraData);
	}

	/**
	 * The block position must come first in the buffer. Exactly one remaining byte then marks an
	 * item-bound menu: 0 selects the main hand and any other value the offhand. More or fewer
	 * leftover bytes leave the menu unbound.
	 */
	public GreyGUIMenu(int id, Inventory inv, Container container, FriendlyByteBuf extraData) {
		this(id, inv, container);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			access = ContainerLevelAccess.create(world, pos);
		}
		if (pos != null && extraData.readableBytes() == 1) { // bound to item
			byte hand = extraData.readByte();
			ItemStack itemstack = hand == 0 ?
					this.entity.getMainHandItem() :
					this.entity.getOffhandItem();
			this.boundItem = itemstack;
			// Checks the current stack in that hand against the captured one by reference, so
			// swapping or replacing it, even with an identical stack, makes the matcher return
			// false.
			this.boundItemMatcher = () -> itemstack == (hand == 0 ?
					this.entity.getMainHandItem() :
					this.entity.getOffhandItem());
			bound = true;
		}
	}

	public GreyGUIMenu(int id, Inventory inv, Container container) {
		super(AlremexBackpackModMenus.GREY_GUI, id);
		this.entity = inv.player;
		this.world = inv.player.level();
		this.inventory = container;
		{
			// Container slot 1 is added before slot 0, so menu index 0 holds container slot 1 and
			// menu index 1 holds container slot 0. Indices 2 to 26 match their container slots.
			// The range checks in quickMoveStack only need container slots to occupy menu indices
			// 0 to 26.
			this.customSlots.put(1, this.addSlot(new Slot(inventory, 1, 25, 17) {
				private final int slot = 1;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(0, this.addSlot(new Slot(inventory, 0, 7, 17) {
				private final int slot = 0;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(2, this.addSlot(new Slot(inventory, 2, 43, 17) {
				private final int slot = 2;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(3, this.addSlot(new Slot(inventory, 3, 61, 17) {
				private final int slot = 3;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(4, this.addSlot(new Slot(inventory, 4, 79, 17) {
				private final int slot = 4;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(5, this.addSlot(new Slot(inventory, 5, 97, 17) {
				private final int slot = 5;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(6, this.addSlot(new Slot(inventory, 6, 115, 17) {
				private final int slot = 6;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(7, this.addSlot(new Slot(inventory, 7, 133, 17) {
				private final int slot = 7;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(8, this.addSlot(new Slot(inventory, 8, 151, 17) {
				private final int slot = 8;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(9, this.addSlot(new Slot(inventory, 9, 7, 35) {
				private final int slot = 9;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(10, this.addSlot(new Slot(inventory, 10, 25, 35) {
				private final int slot = 10;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(11, this.addSlot(new Slot(inventory, 11, 43, 35) {
				private final int slot = 11;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(12, this.addSlot(new Slot(inventory, 12, 61, 35) {
				private final int slot = 12;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(13, this.addSlot(new Slot(inventory, 13, 79, 35) {
				private final int slot = 13;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(14, this.addSlot(new Slot(inventory, 14, 97, 35) {
				private final int slot = 14;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(15, this.addSlot(new Slot(inventory, 15, 115, 35) {
				private final int slot = 15;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(16, this.addSlot(new Slot(inventory, 16, 133, 35) {
				private final int slot = 16;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(17, this.addSlot(new Slot(inventory, 17, 151, 35) {
				private final int slot = 17;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(18, this.addSlot(new Slot(inventory, 18, 7, 53) {
				private final int slot = 18;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(19, this.addSlot(new Slot(inventory, 19, 25, 53) {
				private final int slot = 19;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(20, this.addSlot(new Slot(inventory, 20, 43, 53) {
				private final int slot = 20;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(21, this.addSlot(new Slot(inventory, 21, 61, 53) {
				private final int slot = 21;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(22, this.addSlot(new Slot(inventory, 22, 79, 53) {
				private final int slot = 22;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(23, this.addSlot(new Slot(inventory, 23, 97, 53) {
				private final int slot = 23;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(24, this.addSlot(new Slot(inventory, 24, 115, 53) {
				private final int slot = 24;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(25, this.addSlot(new Slot(inventory, 25, 133, 53) {
				private final int slot = 25;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		{
			this.customSlots.put(26, this.addSlot(new Slot(inventory, 26, 151, 53) {
				private final int slot = 26;
				private int x = GreyGUIMenu.this.x;
				private int y = GreyGUIMenu.this.y;
			}));
		}
		// Player inventory indices 9 to 35 land at menu indices 27 to 53. For example, si=1 and
		// sj=2 gives inventory index 20, drawn at (44, 102).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// Hotbar inventory indices 0 to 8 land at menu indices 54 to 62, all drawn on row y=142.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		// When bound, only the held-stack check decides validity, and the container's own
		// stillValid is not consulted.
		if (this.bound && this.boundItemMatcher != null)
			return this.boundItemMatcher.get();
		return this.inventory.stillValid(player);
	}

	/**
	 * Shift-click handling. Container slots (0–26) empty into the player slots starting from the
	 * hotbar end. Player slots go to the container first, and failing that move between main
	 * inventory (27–53) and hotbar (54–62).
	 */
	public ItemStack quickMoveStack(Player playerIn, int index) {
		ItemStack resultItem = ItemStack.EMPTY;
		Slot slot = this.slots.get(index);
		if (slot != null && slot.hasItem()) {
			ItemStack inSlot = slot.getItem();
			resultItem = inSlot.copy();
			if (index < 27) {
				if (!this.moveItemStackTo(inSlot, 27, this.slots.size(), true))
					return ItemStack.EMPTY;
				slot.onQuickCraft(inSlot, resultItem);
			} else {
				// Stops the bound stack from being shift-clicked into the container or across the
				// player's inventory.
				if (this.boundItem != null && inSlot == this.boundItem)
					return ItemStack.EMPTY;
				if (!this.moveItemStackTo(inSlot, 0, 27, false)) {
					if (index < 54) {
						if (!this.moveItemStackTo(inSlot, 54, this.slots.size(), true))
							return ItemStack.EMPTY;
					} else {
						if (!this.moveItemStackTo(inSlot, 27, 54, false))
							return ItemStack.EMPTY;
					}
					// Returns EMPTY whether or not that move succeeded. The slot updates below
					// therefore run only for moves into or out of the container.
					return ItemStack.EMPTY;
				}
			}
			// A fully moved stack clears the slot through setByPlayer; a partly moved one only
			// marks the slot changed.
			if (inSlot.isEmpty()) {
				slot.setByPlayer(ItemStack.EMPTY);
			} else {
				slot.setChanged();
			}
			// An unchanged count means nothing moved, so EMPTY is returned and onTake is skipped.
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
			// For SWAP, button is the player-inventory index of the hotbar slot being swapped
			// with. Checking slotId >= 0 rules out clicks outside any slot.
			ItemStack targetStack = this.slots.get(slotId).getItem();
			ItemStack hotbarStack = player.getInventory().getItem(button);
			if (targetStack == this.boundItem || hotbarStack == this.boundItem)
				return;
		}
		super.clicked(slotId, button, containerInput, player);
	}

	/**
	 * Moves stack into menu slots in the half-open range [startIndex, endIndex); a reverse walk
	 * starts at endIndex-1 and counts down. A first pass tops up existing stacks of the same item
	 * and components; a second pass fills the first empty slot that accepts the item. Returns true
	 * if any amount moved, and whatever did not fit stays in stack.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean flag = false;
		int i = startIndex;
		if (reverseDirection) {
			i = endIndex - 1;
		}
		// Unstackable items skip the merge pass and go straight to the empty-slot search.
		if (stack.isStackable()) {
			while(!stack.isEmpty()) {
				if (reverseDirection) {
					if (i < startIndex) {
						break;
					}
				} else if (i >= endIndex) {
					break;
				}

				Slot slot = this.slots.get(i);
				ItemStack itemstack = slot.getItem();
				if (!itemstack.isEmpty() && ItemStack.isSameItemSameComponents(stack, itemstack)) {
					int j = itemstack.getCount() + stack.getCount();
					int maxSize = slot.getMaxStackSize(itemstack);
					// Example with a limit of 64: a slot with 40 and an incoming 30 gives j=70.
					// That is over the limit, so the slot is raised to 64, the incoming stack
					// shrinks by 24 to 6, and the walk continues. Setting the count to 0 here
					// empties stack and ends the loop.
					if (j <= maxSize) {
						stack.setCount(0);
						itemstack.setCount(j);
						slot.set(itemstack);
						flag = true;
					} else if (itemstack.getCount() < maxSize) {
						stack.shrink(maxSize - itemstack.getCount());
						itemstack.setCount(maxSize);
						slot.set(itemstack);
						flag = true;
					}
				}

				if (reverseDirection) {
					--i;
				} else {
					++i;
				}
			}
		}

		if (!stack.isEmpty()) {
			if (reverseDirection) {
				i = endIndex - 1;
			} else {
				i = startIndex;
			}
			while (true) {
				if (reverseDirection) {
					if (i < startIndex) {
						break;
					}
				} else if (i >= endIndex) {
					break;
				}

				Slot slot1 = this.slots.get(i);
				ItemStack itemstack1 = slot1.getItem();
				// mayPlace is checked only when filling an empty slot; merging into a matching
				// stack does not check it.
				if (itemstack1.isEmpty() && slot1.mayPlace(stack)) {
					int maxSize = slot1.getMaxStackSize(stack);
					// Only one empty slot is filled before breaking, taking at most that slot's
					// limit. Any remainder stays in stack for the caller.
					slot1.setByPlayer(stack.split(Math.min(stack.getCount(), maxSize)));
					flag = true;
					break;
				}
				if (reverseDirection) {
					--i;
				} else {
					++i;
				}
			}
		}

		return flag;
	}

	@Override
	public void removed(Player playerIn) {
		// Only the base close behaviour runs; this menu does not itself move items out of the
		// container.
		super.removed(playerIn);
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// A read-only view over customSlots, keyed by container index, not by menu slot index.
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		// Returns the live map itself, so callers' writes go through the 28-key cap.
		return menuState;
	}

	/**
	 * Has an empty body, so calling it has no effect.
	 */
	public static void screenInit() {
	}
}

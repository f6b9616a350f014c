/*
 * Builds the 27-slot storage menu plus the player's inventory, either at a block position or bound
 * to an item held in one hand. The constructors all funnel into the container constructor, which
 * lays out the slots; the others then fill in x, y, z and the level access. When a hand byte is
 * sent, the menu stays valid only while that exact held stack remains in that hand, and swaps or
 * shift-clicks of that stack are refused. Shift-click moves go through a custom moveItemStackTo
 * that first merges into matching stacks and then fills one empty slot.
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

public class PinkGUIMenu extends AbstractContainerMenu implements AlremexBackpackModMenus.MenuAccessor {
	/**
	 * Once 28 keys exist, put of a new key returns null without storing it, while existing keys
	 * can still be overwritten.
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
	 * Stays NULL until a constructor that knows a position replaces it.
	 */
	private ContainerLevelAccess access = ContainerLevelAccess.NULL;
	private final Container inventory;
	/**
	 * Keyed by container slot index, not by menu slot index, since slot 1 is added before slot 0.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	private boolean bound = false;
	/**
	 * Set only together with bound and boundItem, when a hand byte follows the block position.
	 */
	private Supplier<Boolean> boundItemMatcher = null;
	private ItemStack boundItem = null;

	/**
	 * The position comes from the player's coordinates cast to int, which truncates toward zero,
	 * so an X of -3.7 becomes -3.
	 */
	public PinkGUIMenu(int id, Inventory inv) {
		this(id, inv, new SimpleContainer(27));
		this.x = (int) inv.player.getX();
		this.y = (int) inv.player.getY();
		this.z = (int) inv.player.getZ();
		this.access = ContainerLevelAccess.create(inv.player.level(), new BlockPos(x, y, z));
	}

	public PinkGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, new SimpleContainer(27), extraData);
	}

	/**
	 * The delegated constructor runs first, so every slot already exists before the position is
	 * read.
	 */
	public PinkGUIMenu(int id, Inventory inv, Container container, FriendlyByteBuf extraData) {
		this(id, inv, container);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			access = ContainerLevelAccess.create(world, pos);
		}
		if (pos != null) {
			// The hand byte is read only when exactly one byte remains after the position; 0
			// selects the main hand and any other value the offhand.
			if (extraData.readableBytes() == 1) {
				byte hand = extraData.readByte();
				ItemStack itemstack = hand == 0 ? this.entity.getMainHandItem() : this.entity.getOffhandItem();
				this.boundItem = itemstack;
				// Compares object identity, so a replaced or copied stack in that hand ends the
				// match even if it holds the same item.
				this.boundItemMatcher = () -> itemstack == (hand == 0 ? this.entity.getMainHandItem() : this.entity.getOffhandItem());
				bound = true;
			}
		}
	}

	public PinkGUIMenu(int id, Inventory inv, Container container) {
		super(AlremexBackpackModMenus.PINK_GUI, id);
		this.entity = inv.player;
		this.world = inv.player.level();
		this.inventory = container;
		// Each anonymous slot copies the menu's x and y as they stand at that moment, which is
		// before any constructor assigns them.
		this.customSlots.put(1, this.addSlot(new Slot(inventory, 1, 25, 17) {
			private final int slot = 1;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(0, this.addSlot(new Slot(inventory, 0, 7, 17) {
			private final int slot = 0;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(2, this.addSlot(new Slot(inventory, 2, 43, 17) {
			private final int slot = 2;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(3, this.addSlot(new Slot(inventory, 3, 61, 17) {
			private final int slot = 3;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(4, this.addSlot(new Slot(inventory, 4, 79, 17) {
			private final int slot = 4;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(5, this.addSlot(new Slot(inventory, 5, 97, 17) {
			private final int slot = 5;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(6, this.addSlot(new Slot(inventory, 6, 115, 17) {
			private final int slot = 6;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(7, this.addSlot(new Slot(inventory, 7, 133, 17) {
			private final int slot = 7;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(8, this.addSlot(new Slot(inventory, 8, 151, 17) {
			private final int slot = 8;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(9, this.addSlot(new Slot(inventory, 9, 7, 35) {
			private final int slot = 9;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(10, this.addSlot(new Slot(inventory, 10, 25, 35) {
			private final int slot = 10;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(11, this.addSlot(new Slot(inventory, 11, 43, 35) {
			private final int slot = 11;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(12, this.addSlot(new Slot(inventory, 12, 61, 35) {
			private final int slot = 12;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(13, this.addSlot(new Slot(inventory, 13, 79, 35) {
			private final int slot = 13;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(14, this.addSlot(new Slot(inventory, 14, 97, 35) {
			private final int slot = 14;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(15, this.addSlot(new Slot(inventory, 15, 115, 35) {
			private final int slot = 15;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(16, this.addSlot(new Slot(inventory, 16, 133, 35) {
			private final int slot = 16;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(17, this.addSlot(new Slot(inventory, 17, 151, 35) {
			private final int slot = 17;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(18, this.addSlot(new Slot(inventory, 18, 7, 53) {
			private final int slot = 18;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(19, this.addSlot(new Slot(inventory, 19, 25, 53) {
			private final int slot = 19;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(20, this.addSlot(new Slot(inventory, 20, 43, 53) {
			private final int slot = 20;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(21, this.addSlot(new Slot(inventory, 21, 61, 53) {
			private final int slot = 21;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(22, this.addSlot(new Slot(inventory, 22, 79, 53) {
			private final int slot = 22;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(23, this.addSlot(new Slot(inventory, 23, 97, 53) {
			private final int slot = 23;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(24, this.addSlot(new Slot(inventory, 24, 115, 53) {
			private final int slot = 24;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(25, this.addSlot(new Slot(inventory, 25, 133, 53) {
			private final int slot = 25;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		this.customSlots.put(26, this.addSlot(new Slot(inventory, 26, 151, 53) {
			private final int slot = 26;
			private int x = PinkGUIMenu.this.x;
			private int y = PinkGUIMenu.this.y;
		}));
		// Menu indices 27 to 53 map to player inventory slots 9 to 35, so si=0, sj=0 puts slot 9
		// at (8, 84).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// Hotbar slots 0 to 8 become menu indices 54 to 62 on the row at y 142.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		// A bound menu ignores the container's own check and depends only on the held stack still
		// being the same object.
		if (bound && boundItemMatcher != null)
			return boundItemMatcher.get();
		else
			return inventory.stillValid(player);
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.EMPTY;
		Slot slot = this.slots.get(index);
		if (slot != null && slot.hasItem()) {
			ItemStack itemstack1 = slot.getItem();
			itemstack = itemstack1.copy();
			// Container stacks go to the player's slots, scanned from index 62 downward so the
			// hotbar fills first.
			if (index < 27) {
				if (!this.moveItemStackTo(itemstack1, 27, this.slots.size(), true)) {
					return ItemStack.EMPTY;
				}
				slot.onQuickCraft(itemstack1, itemstack);
			} else {
				// The bound stack is matched by identity and never leaves its slot through a
				// shift-click.
				if (this.boundItem != null && itemstack1 == this.boundItem) {
					return ItemStack.EMPTY;
				}
				// When the container is full, main-inventory stacks try the hotbar and hotbar
				// stacks try the main inventory, and this path then returns EMPTY.
				if (!this.moveItemStackTo(itemstack1, 0, 27, false)) {
					if (index < 54) {
						if (!this.moveItemStackTo(itemstack1, 54, this.slots.size(), true)) {
							return ItemStack.EMPTY;
						}
					} else if (!this.moveItemStackTo(itemstack1, 27, 54, false)) {
						return ItemStack.EMPTY;
					}

					return ItemStack.EMPTY;
				}
			}
			if (itemstack1.isEmpty())
				slot.setByPlayer(ItemStack.EMPTY);
			else
				slot.setChanged();
			// An unchanged count means nothing moved, and EMPTY tells the caller there is nothing
			// more to transfer.
			if (itemstack1.getCount() == itemstack.getCount())
				return ItemStack.EMPTY;
			slot.onTake(playerIn, itemstack1);
		}
		return itemstack;
	}

	@Override
	public void clicked(int slotId, int button, ContainerInput containerInput, Player player) {
		// For a swap, button is used as the hotbar index, so pressing a number key over a slot is
		// refused if either stack involved is the bound one.
		if (containerInput == ContainerInput.SWAP && this.boundItem != null && slotId >= 0 && slotId < this.slots.size()) {
			ItemStack hoveredItem = this.slots.get(slotId).getItem();
			ItemStack hotbarItem = player.getInventory().getItem(button);
			if (hoveredItem == this.boundItem || hotbarItem == this.boundItem) {
				return;
			}
		}
		super.clicked(slotId, button, containerInput, player);
	}

	@Override
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverse) {
		boolean moved = false;
		int index = startIndex;

		if (reverse) {
			index = endIndex - 1;
		}
	
		// The first pass only tops up non-empty slots holding the same item and components, so
		// non-stackable items skip straight to the empty-slot pass.
		if (stack.isStackable()) {
			while (!stack.isEmpty() && (reverse ? index >= startIndex : index < endIndex)) {
				Slot targetSlot = this.slots.get(index);
				ItemStack targetStack = targetSlot.getItem();
	
				// Check if items match
				if (!targetStack.isEmpty() && ItemStack.isSameItemSameComponents(stack, targetStack)) {
					// With 50 in the target, 20 incoming and a limit of 64, the total of 70
					// exceeds the limit, so the incoming stack shrinks by 14 to 6 and the target
					// becomes 64.
					int totalCount = targetStack.getCount() + stack.getCount();
	
					int slotLimit = targetSlot.getMaxStackSize(targetStack);
	
					if (totalCount <= slotLimit) {
						stack.setCount(0);
						targetStack.setCount(totalCount);
						targetSlot.set(targetStack);
						moved = true;
					} else if (targetStack.getCount() < slotLimit) {
						stack.shrink(slotLimit - targetStack.getCount());
						targetStack.setCount(slotLimit);
						targetSlot.set(targetStack);
						moved = true;
					}
				}
	
				if (reverse) {
					index--;
				} else {
					index++;
				}
			}
		}
	
		if (!stack.isEmpty()) {
			// The second pass restarts from the same end as the first, so placement order matches
			// the merge order.
			index = reverse ? endIndex - 1 : startIndex;
	
			while (reverse ? index >= startIndex : index < endIndex) {
				Slot targetSlot = this.slots.get(index);
				ItemStack targetStack = targetSlot.getItem();
	
				// mayPlace lets a slot refuse the stack, in which case the scan moves on to the
				// next empty slot.
				if (targetStack.isEmpty() && targetSlot.mayPlace(stack)) {
					int slotLimit = targetSlot.getMaxStackSize(stack);
					// split removes the placed amount from stack, so the caller sees what is left;
					// the loop then stops after this one slot.
					targetSlot.setByPlayer(stack.split(Math.min(stack.getCount(), slotLimit)));
					moved = true;
					break;
				}
	
				if (reverse) {
					index--;
				} else {
					index++;
				}
			}
		}
	
		return moved;
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// The map is read-only, but the Slot objects it returns are the live slots of this menu.
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		// Returns the live capped map, so callers' puts face the same 28-key limit.
		return menuState;
	}

	public static void screenInit() {
	}
}

/*
 * A container menu that shows an 80-slot storage grid above the player's 27 main-inventory slots
 * and 9 hotbar slots, added in that order so menu indices 0-79 are storage, 80-106 the main
 * inventory and 107-115 the hotbar. The network constructor reads a block position and, when
 * exactly one byte follows it, a hand selector that binds the menu to the stack held in that hand.
 * stillValid, quickMoveStack and clicked all compare against that bound stack, so the menu closes
 * once the stack leaves the hand, and the stack cannot be shift-moved or number-key swapped.
 * moveItemStackTo fills existing matching stacks first, then one empty slot. A size-capped state
 * map and a read-only view of the storage slots are exposed through MenuAccessor.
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

public class GoldCMenu extends AbstractContainerMenu implements AlremexBackpackModMenus.MenuAccessor {
	/**
	 * Free-form state shared with callers through getMenuState. New keys are refused once 81
	 * entries exist, while replacing an existing key always goes through.
	 */
	public final Map<String, Object> menuState = new HashMap<>() {
		@Override
		public Object put(String key, Object value) {
			// A refused insert returns null, the same result as a first insert, so callers cannot
			// tell the two apart. For example, with 81 entries, put("k", v) for an absent "k"
			// returns null and stores nothing.
			if (!containsKey(key) && size() >= 81)
				return null;
			return super.put(key, value);
		}
	};
	public final Level world;
	public final Player entity;
	/**
	 * Block coordinates of the menu's position. They stay 0 when only the three-argument
	 * constructor runs, and are filled in by the other constructors after it returns.
	 */
	public int x, y, z;
	/**
	 * Stays NULL until a constructor knows a position.
	 */
	private ContainerLevelAccess access = ContainerLevelAccess.NULL;
	/**
	 * Backing storage read by slot indices 0-79, so it needs at least 80 slots.
	 */
	private final Container inventory;
	/**
	 * Holds the 80 storage slots only, keyed by container index; the player inventory slots are
	 * not recorded here.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	/**
	 * When true, stillValid uses only boundItemMatcher.
	 */
	private boolean bound = false;
	private Supplier<Boolean> boundItemMatcher = null;
	/**
	 * The exact stack instance taken from the hand at open time. It is null when no hand byte was
	 * sent, and that turns off the quick-move and swap guards.
	 */
	private ItemStack boundItem = null;

	/**
	 * Builds a menu over a fresh 80-slot container, positioned at the player's coordinates. The
	 * int cast truncates toward zero, so a player at x = -0.5 gets x = 0, not -1.
	 */
	public GoldCMenu(int id, Inventory inv) {
		this(id, inv, new SimpleContainer(80));
		this.x = (int) inv.player.getX();
		this.y = (int) inv.player.getY();
		this.z = (int) inv.player.getZ();
		this.access = ContainerLevelAccess.create(inv.player.level(), new BlockPos(this.x, this.y, this.z));
	}

	/**
	 * Network path: a fresh 80-slot container, with the position and optional hand byte read from
	 * the buffer.
	 */
	public GoldCMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, new SimpleContainer(80), extraData);
	}

	/**
	 * The buffer must hold a block position first. A hand byte is read only when exactly one byte
	 * remains after it; zero or two-plus trailing bytes leave the menu unbound.
	 */
	public GoldCMenu(int id, Inventory inv, Container container, FriendlyByteBuf extraData) {
		this(id, inv, container);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			// Relies on world having been set by the delegated constructor, which runs before this
			// body.
			this.access = ContainerLevelAccess.create(world, pos);
		}
		// pos is non-null only when extraData was read, so readableBytes is never reached with a
		// null buffer.
		if (pos != null) {
			if (extraData.readableBytes() == 1) {
				byte hand = extraData.readByte();
				// Hand byte 0 selects the main hand; any other value selects the off hand.
				ItemStack itemstack = hand == 0 ? this.entity.getMainHandItem() : this.entity.getOffhandItem();
				this.boundItem = itemstack;
				// The check is by reference, so the menu stays valid only while this same
				// ItemStack instance is still in that hand. A replaced stack with equal contents
				// counts as a mismatch.
				this.boundItemMatcher = () -> itemstack == (hand == 0 ? this.entity.getMainHandItem() : this.entity.getOffhandItem());
				this.bound = true;
			}
		}
	}

	/**
	 * Registers the menu type and then adds the slots. The order of the addSlot calls fixes every
	 * menu index that quickMoveStack depends on.
	 */
	public GoldCMenu(int id, Inventory inv, Container container) {
		super(AlremexBackpackModMenus.GOLD_C, id);
		this.entity = inv.player;
		this.world = inv.player.level();
		this.inventory = container;

		// Storage grid of 10 columns by 8 rows. Container index = row * 10 + col, at screen x = 10
		// + 18 * col and y = 19 + 18 * row; index 23 is row 2, col 3, drawn at (64, 55).
		this.customSlots.put(0, this.addSlot(new Slot(inventory, 0, 10, 19) {
			private final int slot = 0;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(1, this.addSlot(new Slot(inventory, 1, 28, 19) {
			private final int slot = 1;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(2, this.addSlot(new Slot(inventory, 2, 46, 19) {
			private final int slot = 2;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(3, this.addSlot(new Slot(inventory, 3, 64, 19) {
			private final int slot = 3;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(4, this.addSlot(new Slot(inventory, 4, 82, 19) {
			private final int slot = 4;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(5, this.addSlot(new Slot(inventory, 5, 100, 19) {
			private final int slot = 5;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(6, this.addSlot(new Slot(inventory, 6, 118, 19) {
			private final int slot = 6;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(7, this.addSlot(new Slot(inventory, 7, 136, 19) {
			private final int slot = 7;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(8, this.addSlot(new Slot(inventory, 8, 154, 19) {
			private final int slot = 8;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(9, this.addSlot(new Slot(inventory, 9, 172, 19) {
			private final int slot = 9;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(10, this.addSlot(new Slot(inventory, 10, 10, 37) {
			private final int slot = 10;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(11, this.addSlot(new Slot(inventory, 11, 28, 37) {
			private final int slot = 11;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(12, this.addSlot(new Slot(inventory, 12, 46, 37) {
			private final int slot = 12;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(13, this.addSlot(new Slot(inventory, 13, 64, 37) {
			private final int slot = 13;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(14, this.addSlot(new Slot(inventory, 14, 82, 37) {
			private final int slot = 14;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(15, this.addSlot(new Slot(inventory, 15, 100, 37) {
			private final int slot = 15;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(16, this.addSlot(new Slot(inventory, 16, 118, 37) {
			private final int slot = 16;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(17, this.addSlot(new Slot(inventory, 17, 136, 37) {
			private final int slot = 17;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(18, this.addSlot(new Slot(inventory, 18, 154, 37) {
			private final int slot = 18;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(19, this.addSlot(new Slot(inventory, 19, 172, 37) {
			private final int slot = 19;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(20, this.addSlot(new Slot(inventory, 20, 10, 55) {
			private final int slot = 20;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(21, this.addSlot(new Slot(inventory, 21, 28, 55) {
			private final int slot = 21;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(22, this.addSlot(new Slot(inventory, 22, 46, 55) {
			private final int slot = 22;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(23, this.addSlot(new Slot(inventory, 23, 64, 55) {
			private final int slot = 23;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(24, this.addSlot(new Slot(inventory, 24, 82, 55) {
			private final int slot = 24;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(25, this.addSlot(new Slot(inventory, 25, 100, 55) {
			private final int slot = 25;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(26, this.addSlot(new Slot(inventory, 26, 118, 55) {
			private final int slot = 26;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(27, this.addSlot(new Slot(inventory, 27, 136, 55) {
			private final int slot = 27;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(28, this.addSlot(new Slot(inventory, 28, 154, 55) {
			private final int slot = 28;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(29, this.addSlot(new Slot(inventory, 29, 172, 55) {
			private final int slot = 29;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(30, this.addSlot(new Slot(inventory, 30, 10, 73) {
			private final int slot = 30;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(31, this.addSlot(new Slot(inventory, 31, 28, 73) {
			private final int slot = 31;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(32, this.addSlot(new Slot(inventory, 32, 46, 73) {
			private final int slot = 32;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(33, this.addSlot(new Slot(inventory, 33, 64, 73) {
			private final int slot = 33;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(34, this.addSlot(new Slot(inventory, 34, 82, 73) {
			private final int slot = 34;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(35, this.addSlot(new Slot(inventory, 35, 100, 73) {
			private final int slot = 35;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(36, this.addSlot(new Slot(inventory, 36, 118, 73) {
			private final int slot = 36;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(37, this.addSlot(new Slot(inventory, 37, 136, 73) {
			private final int slot = 37;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(38, this.addSlot(new Slot(inventory, 38, 154, 73) {
			private final int slot = 38;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(39, this.addSlot(new Slot(inventory, 39, 172, 73) {
			private final int slot = 39;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(40, this.addSlot(new Slot(inventory, 40, 10, 91) {
			private final int slot = 40;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(41, this.addSlot(new Slot(inventory, 41, 28, 91) {
			private final int slot = 41;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(42, this.addSlot(new Slot(inventory, 42, 46, 91) {
			private final int slot = 42;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(43, this.addSlot(new Slot(inventory, 43, 64, 91) {
			private final int slot = 43;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(44, this.addSlot(new Slot(inventory, 44, 82, 91) {
			private final int slot = 44;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(45, this.addSlot(new Slot(inventory, 45, 100, 91) {
			private final int slot = 45;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(46, this.addSlot(new Slot(inventory, 46, 118, 91) {
			private final int slot = 46;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(47, this.addSlot(new Slot(inventory, 47, 136, 91) {
			private final int slot = 47;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(48, this.addSlot(new Slot(inventory, 48, 154, 91) {
			private final int slot = 48;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(49, this.addSlot(new Slot(inventory, 49, 172, 91) {
			private final int slot = 49;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(50, this.addSlot(new Slot(inventory, 50, 10, 109) {
			private final int slot = 50;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(51, this.addSlot(new Slot(inventory, 51, 28, 109) {
			private final int slot = 51;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(52, this.addSlot(new Slot(inventory, 52, 46, 109) {
			private final int slot = 52;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(53, this.addSlot(new Slot(inventory, 53, 64, 109) {
			private final int slot = 53;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(54, this.addSlot(new Slot(inventory, 54, 82, 109) {
			private final int slot = 54;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(55, this.addSlot(new Slot(inventory, 55, 100, 109) {
			private final int slot = 55;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(56, this.addSlot(new Slot(inventory, 56, 118, 109) {
			private final int slot = 56;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(57, this.addSlot(new Slot(inventory, 57, 136, 109) {
			private final int slot = 57;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(58, this.addSlot(new Slot(inventory, 58, 154, 109) {
			private final int slot = 58;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(59, this.addSlot(new Slot(inventory, 59, 172, 109) {
			private final int slot = 59;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(60, this.addSlot(new Slot(inventory, 60, 10, 127) {
			private final int slot = 60;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(61, this.addSlot(new Slot(inventory, 61, 28, 127) {
			private final int slot = 61;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(62, this.addSlot(new Slot(inventory, 62, 46, 127) {
			private final int slot = 62;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(63, this.addSlot(new Slot(inventory, 63, 64, 127) {
			private final int slot = 63;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(64, this.addSlot(new Slot(inventory, 64, 82, 127) {
			private final int slot = 64;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(65, this.addSlot(new Slot(inventory, 65, 100, 127) {
			private final int slot = 65;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(66, this.addSlot(new Slot(inventory, 66, 118, 127) {
			private final int slot = 66;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(67, this.addSlot(new Slot(inventory, 67, 136, 127) {
			private final int slot = 67;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(68, this.addSlot(new Slot(inventory, 68, 154, 127) {
			private final int slot = 68;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(69, this.addSlot(new Slot(inventory, 69, 172, 127) {
			private final int slot = 69;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(70, this.addSlot(new Slot(inventory, 70, 10, 145) {
			private final int slot = 70;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(71, this.addSlot(new Slot(inventory, 71, 28, 145) {
			private final int slot = 71;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(72, this.addSlot(new Slot(inventory, 72, 46, 145) {
			private final int slot = 72;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(73, this.addSlot(new Slot(inventory, 73, 64, 145) {
			private final int slot = 73;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(74, this.addSlot(new Slot(inventory, 74, 82, 145) {
			private final int slot = 74;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(75, this.addSlot(new Slot(inventory, 75, 100, 145) {
			private final int slot = 75;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(76, this.addSlot(new Slot(inventory, 76, 118, 145) {
			private final int slot = 76;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(77, this.addSlot(new Slot(inventory, 77, 136, 145) {
			private final int slot = 77;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(78, this.addSlot(new Slot(inventory, 78, 154, 145) {
			private final int slot = 78;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		this.customSlots.put(79, this.addSlot(new Slot(inventory, 79, 172, 145) {
			private final int slot = 79;
			private int x = GoldCMenu.this.x;
			private int y = GoldCMenu.this.y;
		}));
		// Player main inventory, indices 9-35, in three rows of nine at menu indices 80-106. For
		// si = 1, sj = 4, inventory index 22 is drawn at (92, 192).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 20 + sj * 18, 174 + si * 18));
		// Hotbar, inventory indices 0-8 in one row at y = 232, at menu indices 107-115.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 20 + si * 18, 232));
	}

	@Override
	public boolean stillValid(Player player) {
		// While bound, the hand check alone decides validity, and the container's own stillValid
		// is not consulted.
		if (this.bound && this.boundItemMatcher != null)
			return this.boundItemMatcher.get();
		return this.inventory.stillValid(player);
	}

	/**
	 * Shift-click transfer. It returns a copy of the original stack when something moved, or EMPTY
	 * when nothing did or the move was refused.
	 */
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		ItemStack result = ItemStack.EMPTY;
		Slot slot = this.slots.get(index);
		if (slot != null && slot.hasItem()) {
			ItemStack stack = slot.getItem();
			result = stack.copy();
			// Storage slots send items to the player slots 80 to the end, filling from the last
			// hotbar slot backward.
			if (index < 80) {
				if (!this.moveItemStackTo(stack, 80, this.slots.size(), true))
					return ItemStack.EMPTY;
				slot.onQuickCraft(stack, result);
			} else {
				// Compared by reference, so the exact stack the menu is bound to never moves into
				// storage.
				if (this.boundItem != null && stack == this.boundItem)
					return ItemStack.EMPTY;
				// Storage is tried first. If nothing fits there, items move between the main
				// inventory and the hotbar instead.
				if (!this.moveItemStackTo(stack, 0, 80, false)) {
					// Main-inventory slots (80-106) move to the hotbar searching backward, and
					// hotbar slots move to the main inventory searching forward. Both branches end
					// with EMPTY, so the slot updates below are not reached on this path.
					if (index < 80 + 27) {
						if (!this.moveItemStackTo(stack, 80 + 27, this.slots.size(), true))
							return ItemStack.EMPTY;
					} else {
						if (!this.moveItemStackTo(stack, 80, 80 + 27, false))
							return ItemStack.EMPTY;
					}
					return ItemStack.EMPTY;
				}
			}
			// An emptied source slot is cleared through setByPlayer; a partly moved one is only
			// marked changed.
			if (stack.isEmpty()) {
				slot.setByPlayer(ItemStack.EMPTY);
			} else {
				slot.setChanged();
			}
			// An unchanged count means nothing moved, so EMPTY is returned and onTake is skipped.
			if (stack.getCount() == result.getCount())
				return ItemStack.EMPTY;
			slot.onTake(playerIn, stack);
		}
		return result;
	}

	/**
	 * Blocks a number-key swap when either the clicked slot or the player inventory slot at index
	 * button holds the bound stack, compared by reference. Negative or out-of-range slot ids skip
	 * this check and go straight to the base handling.
	 */
	@Override
	public void clicked(int slotId, int button, ContainerInput containerInput, Player player) {
		if (boundItem != null && containerInput == ContainerInput.SWAP && slotId >= 0 && slotId < this.slots.size()) {
			ItemStack targetItemStack = this.slots.get(slotId).getItem();
			ItemStack hotbarItemStack = player.getInventory().getItem(button);
			if (targetItemStack == boundItem || hotbarItemStack == boundItem) {
				return;
			}
		}
		super.clicked(slotId, button, containerInput, player);
	}

	/**
	 * Moves stack into slots startIndex up to but not including endIndex. It returns true if any
	 * items moved, and shrinks stack by the amount moved.
	 */
	@Override
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverse) {
		boolean flag = false;
		int i = startIndex;
		// With reverse set, the scan starts at endIndex - 1 and walks down to startIndex.
		if (reverse) {
			i = endIndex - 1;
		}
		// The merge pass runs only for stackable items; unstackable ones go straight to the
		// empty-slot pass.
		if (stack.isStackable()) {
			while (!stack.isEmpty()) {
				if (reverse) {
					if (i < startIndex) {
						break;
					}
				} else if (i >= endIndex) {
					break;
				}
				Slot slot = this.slots.get(i);
				ItemStack itemstack = slot.getItem();
				// Merging needs the same item and the same components; empty slots are left for
				// the second pass.
				if (!itemstack.isEmpty() && ItemStack.isSameItemSameComponents(stack, itemstack)) {
					// The cap comes from the slot for that item. With 40 already in the slot, 30
					// incoming and a cap of 64, j = 70 exceeds 64, so 24 are moved: incoming drops
					// to 6 and the slot becomes 64. With 20 and 10, j = 30 fits and incoming
					// becomes 0.
					int j = itemstack.getCount() + stack.getCount();
					int maxSize = slot.getMaxStackSize(itemstack);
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
				if (reverse) {
					--i;
				} else {
					++i;
				}
			}
		}
		// Whatever remains goes into the first empty slot that accepts it, scanning in the same
		// direction as the merge pass.
		if (!stack.isEmpty()) {
			if (reverse) {
				i = endIndex - 1;
			} else {
				i = startIndex;
			}
			while (true) {
				if (reverse) {
					if (i < startIndex) {
						break;
					}
				} else if (i >= endIndex) {
					break;
				}
				Slot slot1 = this.slots.get(i);
				ItemStack itemstack1 = slot1.getItem();
				// mayPlace lets a slot refuse the item, and the scan then continues to the next
				// slot.
				if (itemstack1.isEmpty() && slot1.mayPlace(stack)) {
					int maxSize = slot1.getMaxStackSize(stack);
					// Only up to the slot's cap is split off. With a cap of 16 and 40 remaining,
					// 16 are placed and 24 stay in stack.
					slot1.setByPlayer(stack.split(Math.min(stack.getCount(), maxSize)));
					flag = true;
					// The scan stops after one placement, so any remainder stays in stack for the
					// caller.
					break;
				}
				if (reverse) {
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
		super.removed(playerIn);
	}

	/**
	 * A read-only view of the 80 storage slots keyed by container index. Callers cannot add or
	 * remove entries through it.
	 */
	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}

	/**
	 * Hands out the live map, not a copy, so callers' puts are subject to the 81-key limit.
	 */
	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}

	public static void screenInit() {
	}
}

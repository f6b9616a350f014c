/*
 * Defines a container menu that shows a 144-slot grid of 16 columns by 9 rows over a given
 * container. The grid is followed by the player's 27 main-inventory slots and 9 hotbar slots. The
 * three-argument constructor builds every slot. The other constructors delegate to it and then set
 * the menu position; the buffer constructor can also bind the menu to the exact stack held in one
 * hand. While bound, stillValid, shift-click and hotbar swaps all compare against that one stack
 * object, so shift-click and hotbar swaps cannot move it. Shift-click relies on fixed index ranges
 * and uses its own two-pass moveItemStackTo, and the grid slots and a size-capped state map are
 * exposed through MenuAccessor.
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

/**
 * Menu slot order is fixed by the constructor: indices 0–143 are the grid, 144–170 the main
 * inventory and 171–179 the hotbar. quickMoveStack hard-codes these bounds, so any change to the
 * slot count or order must be made in both places.
 */
public class NETMenu extends AbstractContainerMenu implements AlremexBackpackModMenus.MenuAccessor {
	/**
	 * State map returned by getMenuState. put is overridden to cap the number of distinct keys at
	 * 145. Once 145 keys exist, a new key is dropped and null is returned, while an existing key
	 * can still be overwritten. For example, with 145 keys present, put("a", 1) for an unseen "a"
	 * leaves the map unchanged. Only put is overridden here; other mutators such as merge or
	 * compute are not checked by this class.
	 */
	public final Map<String, Object> menuState = new HashMap<>() {
		@Override
		public Object put(String key, Object value) {
			// A rejected insert returns null, which is also what a successful insert of a new key
			// returns, so the return value alone does not show whether the entry was stored.
			if (!containsKey(key) && size() >= 145)
				return null;
			return super.put(key, value);
		}
	};
	/**
	 * Taken from the opening inventory's player in the three-argument constructor, before any
	 * other constructor body runs.
	 */
	public final Level world;
	/**
	 * The player whose hands the bound-item matcher re-reads on every stillValid call.
	 */
	public final Player entity;
	/**
	 * Menu position. The two-argument constructor sets it from the player's coordinates and the
	 * buffer constructor from the buffer's BlockPos; with a null buffer it stays 0, 0, 0.
	 */
	public int x, y, z;
	/**
	 * Replaced with a level-and-position access only by the two-argument constructor, or when a
	 * buffer supplies a BlockPos.
	 */
	private ContainerLevelAccess access = ContainerLevelAccess.NULL;
	/**
	 * Backing container for the 144 grid slots. stillValid falls back to it whenever the menu is
	 * not bound to a held item.
	 */
	private final Container inventory;
	/**
	 * Grid slots keyed by their container index 0–143. Player inventory slots are never put here,
	 * so getSlots exposes only the grid.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	/**
	 * Set to true only after the buffer constructor has read a hand byte; stillValid needs both
	 * this flag and a non-null matcher.
	 */
	private boolean bound = false;
	/**
	 * Supplier that reports whether the hand recorded at open time still holds the same ItemStack
	 * object.
	 */
	private Supplier<Boolean> boundItemMatcher = null;
	/**
	 * Held stack captured at open time. quickMoveStack and clicked compare it by reference (==);
	 * it stays null when the menu is not bound.
	 */
	private ItemStack boundItem = null;

	/**
	 * Opens without a buffer. It builds the grid on a fresh 144-slot container, then takes the
	 * position from the player. The (int) casts truncate toward zero, so a player at x = -3.7
	 * gives x = -3, not -4.
	 */
	public NETMenu(int id, Inventory inv) {
		this(id, inv, new SimpleContainer(144));
		this.x = (int) inv.player.getX();
		this.y = (int) inv.player.getY();
		this.z = (int) inv.player.getZ();
		// Uses the player's level, the same one the delegated constructor stored in world.
		access = ContainerLevelAccess.create(inv.player.level(), new BlockPos(x, y, z));
	}

	/**
	 * Buffer variant with a fresh 144-slot container. All reading of extraData happens in the
	 * four-argument constructor.
	 */
	public NETMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, new SimpleContainer(144), extraData);
	}

	/**
	 * Reads the opening data after all slots exist. The buffer must start with a BlockPos. If
	 * exactly one byte remains after it, that byte selects the hand whose item binds the menu: 0
	 * for the main hand, any other value for the offhand. With 0 or 2 or more bytes remaining, the
	 * menu is positional only. A null buffer leaves the position at 0, access at NULL and the menu
	 * unbound.
	 */
	public NETMenu(int id, Inventory inv, Container container, FriendlyByteBuf extraData) {
		this(id, inv, container);
		// pos stays null when there is no buffer, and the second block tests pos, so extraData is
		// read again only when it exists.
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			// world is already assigned here, because this(id, inv, container) ran first.
			access = ContainerLevelAccess.create(world, pos);
		}
		if (pos != null) {
			// The count is taken after readBlockPos, so it measures only what follows the
			// position. For example, a position followed by a single byte 1 leaves readableBytes()
			// == 1 and binds to the offhand.
			if (extraData.readableBytes() == 1) { // bound to item
				byte hand = extraData.readByte();
				ItemStack itemstack;
				if (hand == 0)
					itemstack = this.entity.getMainHandItem();
				else
					itemstack = this.entity.getOffhandItem();
				// The stack object is captured once. If a later move puts a different object in
				// that hand, the binding ends, even when the item looks identical.
				this.boundItem = itemstack;
				// Re-reads the same hand each time it is called. Switching the selected hotbar
				// slot away from the item changes getMainHandItem, so a main-hand binding then
				// returns false.
				this.boundItemMatcher = () -> {
					ItemStack selected;
					if (hand == 0)
						selected = this.entity.getMainHandItem();
					else
						selected = this.entity.getOffhandItem();
					// Reference equality: an equal copy of the stack, with the same item and
					// count, still fails this test.
					return itemstack == selected;
				};
				bound = true;
			}
		}
	}

	/**
	 * Builds every slot in the order the rest of the class depends on. Grid slot i sits at row i /
	 * 16 and column i % 16, drawn at x = 6 + 18 × column and y = 17 + 18 × row. For example, index
	 * 37 is row 2, column 5, drawn at (96, 53). Each grid slot is also stored in customSlots under
	 * its index, and the player's slots are added after the whole grid.
	 */
	public NETMenu(int id, Inventory inv, Container container) {
		super(AlremexBackpackModMenus.NET, id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The caller's container is used as given. The grid slots address its indices 0 to 143, so
		// it needs at least 144 of them.
		this.inventory = container;
		// Slot r0c0
		this.customSlots.put(0, this.addSlot(new Slot(inventory, 0, 6, 17) {
			private final int slot = 0;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c1
		this.customSlots.put(1, this.addSlot(new Slot(inventory, 1, 24, 17) {
			private final int slot = 1;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c2
		this.customSlots.put(2, this.addSlot(new Slot(inventory, 2, 42, 17) {
			private final int slot = 2;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c3
		this.customSlots.put(3, this.addSlot(new Slot(inventory, 3, 60, 17) {
			private final int slot = 3;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c4
		this.customSlots.put(4, this.addSlot(new Slot(inventory, 4, 78, 17) {
			private final int slot = 4;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c5
		this.customSlots.put(5, this.addSlot(new Slot(inventory, 5, 96, 17) {
			private final int slot = 5;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c6
		this.customSlots.put(6, this.addSlot(new Slot(inventory, 6, 114, 17) {
			private final int slot = 6;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c7
		this.customSlots.put(7, this.addSlot(new Slot(inventory, 7, 132, 17) {
			private final int slot = 7;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c8
		this.customSlots.put(8, this.addSlot(new Slot(inventory, 8, 150, 17) {
			private final int slot = 8;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c9
		this.customSlots.put(9, this.addSlot(new Slot(inventory, 9, 168, 17) {
			private final int slot = 9;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c10
		this.customSlots.put(10, this.addSlot(new Slot(inventory, 10, 186, 17) {
			private final int slot = 10;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c11
		this.customSlots.put(11, this.addSlot(new Slot(inventory, 11, 204, 17) {
			private final int slot = 11;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c12
		this.customSlots.put(12, this.addSlot(new Slot(inventory, 12, 222, 17) {
			private final int slot = 12;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c13
		this.customSlots.put(13, this.addSlot(new Slot(inventory, 13, 240, 17) {
			private final int slot = 13;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c14
		this.customSlots.put(14, this.addSlot(new Slot(inventory, 14, 258, 17) {
			private final int slot = 14;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r0c15
		this.customSlots.put(15, this.addSlot(new Slot(inventory, 15, 276, 17) {
			private final int slot = 15;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c0
		this.customSlots.put(16, this.addSlot(new Slot(inventory, 16, 6, 35) {
			private final int slot = 16;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c1
		this.customSlots.put(17, this.addSlot(new Slot(inventory, 17, 24, 35) {
			private final int slot = 17;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c2
		this.customSlots.put(18, this.addSlot(new Slot(inventory, 18, 42, 35) {
			private final int slot = 18;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c3
		this.customSlots.put(19, this.addSlot(new Slot(inventory, 19, 60, 35) {
			private final int slot = 19;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c4
		this.customSlots.put(20, this.addSlot(new Slot(inventory, 20, 78, 35) {
			private final int slot = 20;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c5
		this.customSlots.put(21, this.addSlot(new Slot(inventory, 21, 96, 35) {
			private final int slot = 21;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c6
		this.customSlots.put(22, this.addSlot(new Slot(inventory, 22, 114, 35) {
			private final int slot = 22;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c7
		this.customSlots.put(23, this.addSlot(new Slot(inventory, 23, 132, 35) {
			private final int slot = 23;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c8
		this.customSlots.put(24, this.addSlot(new Slot(inventory, 24, 150, 35) {
			private final int slot = 24;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c9
		this.customSlots.put(25, this.addSlot(new Slot(inventory, 25, 168, 35) {
			private final int slot = 25;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c10
		this.customSlots.put(26, this.addSlot(new Slot(inventory, 26, 186, 35) {
			private final int slot = 26;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c11
		this.customSlots.put(27, this.addSlot(new Slot(inventory, 27, 204, 35) {
			private final int slot = 27;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c12
		this.customSlots.put(28, this.addSlot(new Slot(inventory, 28, 222, 35) {
			private final int slot = 28;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c13
		this.customSlots.put(29, this.addSlot(new Slot(inventory, 29, 240, 35) {
			private final int slot = 29;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c14
		this.customSlots.put(30, this.addSlot(new Slot(inventory, 30, 258, 35) {
			private final int slot = 30;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r1c15
		this.customSlots.put(31, this.addSlot(new Slot(inventory, 31, 276, 35) {
			private final int slot = 31;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r2c0
		this.customSlots.put(32, this.addSlot(new Slot(inventory, 32, 6, 53) {
			private final int slot = 32;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c1
		this.customSlots.put(33, this.addSlot(new Slot(inventory, 33, 24, 53) {
			private final int slot = 33;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c2
		this.customSlots.put(34, this.addSlot(new Slot(inventory, 34, 42, 53) {
			private final int slot = 34;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c3
		this.customSlots.put(35, this.addSlot(new Slot(inventory, 35, 60, 53) {
			private final int slot = 35;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c4
		this.customSlots.put(36, this.addSlot(new Slot(inventory, 36, 78, 53) {
			private final int slot = 36;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c5
		this.customSlots.put(37, this.addSlot(new Slot(inventory, 37, 96, 53) {
			private final int slot = 37;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c6
		this.customSlots.put(38, this.addSlot(new Slot(inventory, 38, 114, 53) {
			private final int slot = 38;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c7
		this.customSlots.put(39, this.addSlot(new Slot(inventory, 39, 132, 53) {
			private final int slot = 39;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c8
		this.customSlots.put(40, this.addSlot(new Slot(inventory, 40, 150, 53) {
			private final int slot = 40;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c9
		this.customSlots.put(41, this.addSlot(new Slot(inventory, 41, 168, 53) {
			private final int slot = 41;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c10
		this.customSlots.put(42, this.addSlot(new Slot(inventory, 42, 186, 53) {
			private final int slot = 42;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c11
		this.customSlots.put(43, this.addSlot(new Slot(inventory, 43, 204, 53) {
			private final int slot = 43;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c12
		this.customSlots.put(44, this.addSlot(new Slot(inventory, 44, 222, 53) {
			private final int slot = 44;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c13
		this.customSlots.put(45, this.addSlot(new Slot(inventory, 45, 240, 53) {
			private final int slot = 45;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c14
		this.customSlots.put(46, this.addSlot(new Slot(inventory, 46, 258, 53) {
			private final int slot = 46;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r2c15
		this.customSlots.put(47, this.addSlot(new Slot(inventory, 47, 276, 53) {
			private final int slot = 47;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c0
		this.customSlots.put(48, this.addSlot(new Slot(inventory, 48, 6, 71) {
			private final int slot = 48;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c1
		this.customSlots.put(49, this.addSlot(new Slot(inventory, 49, 24, 71) {
			private final int slot = 49;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c2
		this.customSlots.put(50, this.addSlot(new Slot(inventory, 50, 42, 71) {
			private final int slot = 50;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c3
		this.customSlots.put(51, this.addSlot(new Slot(inventory, 51, 60, 71) {
			private final int slot = 51;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c4
		this.customSlots.put(52, this.addSlot(new Slot(inventory, 52, 78, 71) {
			private final int slot = 52;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c5
		this.customSlots.put(53, this.addSlot(new Slot(inventory, 53, 96, 71) {
			private final int slot = 53;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c6
		this.customSlots.put(54, this.addSlot(new Slot(inventory, 54, 114, 71) {
			private final int slot = 54;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c7
		this.customSlots.put(55, this.addSlot(new Slot(inventory, 55, 132, 71) {
			private final int slot = 55;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c8
		this.customSlots.put(56, this.addSlot(new Slot(inventory, 56, 150, 71) {
			private final int slot = 56;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c9
		this.customSlots.put(57, this.addSlot(new Slot(inventory, 57, 168, 71) {
			private final int slot = 57;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c10
		this.customSlots.put(58, this.addSlot(new Slot(inventory, 58, 186, 71) {
			private final int slot = 58;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c11
		this.customSlots.put(59, this.addSlot(new Slot(inventory, 59, 204, 71) {
			private final int slot = 59;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c12
		this.customSlots.put(60, this.addSlot(new Slot(inventory, 60, 222, 71) {
			private final int slot = 60;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c13
		this.customSlots.put(61, this.addSlot(new Slot(inventory, 61, 240, 71) {
			private final int slot = 61;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c14
		this.customSlots.put(62, this.addSlot(new Slot(inventory, 62, 258, 71) {
			private final int slot = 62;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r3c15
		this.customSlots.put(63, this.addSlot(new Slot(inventory, 63, 276, 71) {
			private final int slot = 63;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r4c0
		this.customSlots.put(64, this.addSlot(new Slot(inventory, 64, 6, 89) {
			private final int slot = 64;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c1
		this.customSlots.put(65, this.addSlot(new Slot(inventory, 65, 24, 89) {
			private final int slot = 65;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c2
		this.customSlots.put(66, this.addSlot(new Slot(inventory, 66, 42, 89) {
			private final int slot = 66;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c3
		this.customSlots.put(67, this.addSlot(new Slot(inventory, 67, 60, 89) {
			private final int slot = 67;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c4
		this.customSlots.put(68, this.addSlot(new Slot(inventory, 68, 78, 89) {
			private final int slot = 68;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c5
		this.customSlots.put(69, this.addSlot(new Slot(inventory, 69, 96, 89) {
			private final int slot = 69;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c6
		this.customSlots.put(70, this.addSlot(new Slot(inventory, 70, 114, 89) {
			private final int slot = 70;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c7
		this.customSlots.put(71, this.addSlot(new Slot(inventory, 71, 132, 89) {
			private final int slot = 71;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c8
		this.customSlots.put(72, this.addSlot(new Slot(inventory, 72, 150, 89) {
			private final int slot = 72;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c9
		this.customSlots.put(73, this.addSlot(new Slot(inventory, 73, 168, 89) {
			private final int slot = 73;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c10
		this.customSlots.put(74, this.addSlot(new Slot(inventory, 74, 186, 89) {
			private final int slot = 74;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c11
		this.customSlots.put(75, this.addSlot(new Slot(inventory, 75, 204, 89) {
			private final int slot = 75;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c12
		this.customSlots.put(76, this.addSlot(new Slot(inventory, 76, 222, 89) {
			private final int slot = 76;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c13
		this.customSlots.put(77, this.addSlot(new Slot(inventory, 77, 240, 89) {
			private final int slot = 77;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c14
		this.customSlots.put(78, this.addSlot(new Slot(inventory, 78, 258, 89) {
			private final int slot = 78;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r4c15
		this.customSlots.put(79, this.addSlot(new Slot(inventory, 79, 276, 89) {
			private final int slot = 79;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r5c0
		this.customSlots.put(80, this.addSlot(new Slot(inventory, 80, 6, 107) {
			private final int slot = 80;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c1
		this.customSlots.put(81, this.addSlot(new Slot(inventory, 81, 24, 107) {
			private final int slot = 81;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c2
		this.customSlots.put(82, this.addSlot(new Slot(inventory, 82, 42, 107) {
			private final int slot = 82;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c3
		this.customSlots.put(83, this.addSlot(new Slot(inventory, 83, 60, 107) {
			private final int slot = 83;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c4
		this.customSlots.put(84, this.addSlot(new Slot(inventory, 84, 78, 107) {
			private final int slot = 84;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c5
		this.customSlots.put(85, this.addSlot(new Slot(inventory, 85, 96, 107) {
			private final int slot = 85;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c6
		this.customSlots.put(86, this.addSlot(new Slot(inventory, 86, 114, 107) {
			private final int slot = 86;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c7
		this.customSlots.put(87, this.addSlot(new Slot(inventory, 87, 132, 107) {
			private final int slot = 87;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c8
		this.customSlots.put(88, this.addSlot(new Slot(inventory, 88, 150, 107) {
			private final int slot = 88;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c9
		this.customSlots.put(89, this.addSlot(new Slot(inventory, 89, 168, 107) {
			private final int slot = 89;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c10
		this.customSlots.put(90, this.addSlot(new Slot(inventory, 90, 186, 107) {
			private final int slot = 90;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c11
		this.customSlots.put(91, this.addSlot(new Slot(inventory, 91, 204, 107) {
			private final int slot = 91;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c12
		this.customSlots.put(92, this.addSlot(new Slot(inventory, 92, 222, 107) {
			private final int slot = 92;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c13
		this.customSlots.put(93, this.addSlot(new Slot(inventory, 93, 240, 107) {
			private final int slot = 93;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c14
		this.customSlots.put(94, this.addSlot(new Slot(inventory, 94, 258, 107) {
			private final int slot = 94;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r5c15
		this.customSlots.put(95, this.addSlot(new Slot(inventory, 95, 276, 107) {
			private final int slot = 95;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r6c0
		this.customSlots.put(96, this.addSlot(new Slot(inventory, 96, 6, 125) {
			private final int slot = 96;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c1
		this.customSlots.put(97, this.addSlot(new Slot(inventory, 97, 24, 125) {
			private final int slot = 97;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c2
		this.customSlots.put(98, this.addSlot(new Slot(inventory, 98, 42, 125) {
			private final int slot = 98;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c3
		this.customSlots.put(99, this.addSlot(new Slot(inventory, 99, 60, 125) {
			private final int slot = 99;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c4
		this.customSlots.put(100, this.addSlot(new Slot(inventory, 100, 78, 125) {
			private final int slot = 100;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c5
		this.customSlots.put(101, this.addSlot(new Slot(inventory, 101, 96, 125) {
			private final int slot = 101;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c6
		this.customSlots.put(102, this.addSlot(new Slot(inventory, 102, 114, 125) {
			private final int slot = 102;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c7
		this.customSlots.put(103, this.addSlot(new Slot(inventory, 103, 132, 125) {
			private final int slot = 103;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c8
		this.customSlots.put(104, this.addSlot(new Slot(inventory, 104, 150, 125) {
			private final int slot = 104;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c9
		this.customSlots.put(105, this.addSlot(new Slot(inventory, 105, 168, 125) {
			private final int slot = 105;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c10
		this.customSlots.put(106, this.addSlot(new Slot(inventory, 106, 186, 125) {
			private final int slot = 106;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c11
		this.customSlots.put(107, this.addSlot(new Slot(inventory, 107, 204, 125) {
			private final int slot = 107;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c12
		this.customSlots.put(108, this.addSlot(new Slot(inventory, 108, 222, 125) {
			private final int slot = 108;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c13
		this.customSlots.put(109, this.addSlot(new Slot(inventory, 109, 240, 125) {
			private final int slot = 109;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c14
		this.customSlots.put(110, this.addSlot(new Slot(inventory, 110, 258, 125) {
			private final int slot = 110;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r6c15
		this.customSlots.put(111, this.addSlot(new Slot(inventory, 111, 276, 125) {
			private final int slot = 111;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c0
		this.customSlots.put(112, this.addSlot(new Slot(inventory, 112, 6, 143) {
			private final int slot = 112;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c1
		this.customSlots.put(113, this.addSlot(new Slot(inventory, 113, 24, 143) {
			private final int slot = 113;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c2
		this.customSlots.put(114, this.addSlot(new Slot(inventory, 114, 42, 143) {
			private final int slot = 114;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c3
		this.customSlots.put(115, this.addSlot(new Slot(inventory, 115, 60, 143) {
			private final int slot = 115;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c4
		this.customSlots.put(116, this.addSlot(new Slot(inventory, 116, 78, 143) {
			private final int slot = 116;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c5
		this.customSlots.put(117, this.addSlot(new Slot(inventory, 117, 96, 143) {
			private final int slot = 117;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c6
		this.customSlots.put(118, this.addSlot(new Slot(inventory, 118, 114, 143) {
			private final int slot = 118;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c7
		this.customSlots.put(119, this.addSlot(new Slot(inventory, 119, 132, 143) {
			private final int slot = 119;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c8
		this.customSlots.put(120, this.addSlot(new Slot(inventory, 120, 150, 143) {
			private final int slot = 120;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c9
		this.customSlots.put(121, this.addSlot(new Slot(inventory, 121, 168, 143) {
			private final int slot = 121;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c10
		this.customSlots.put(122, this.addSlot(new Slot(inventory, 122, 186, 143) {
			private final int slot = 122;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c11
		this.customSlots.put(123, this.addSlot(new Slot(inventory, 123, 204, 143) {
			private final int slot = 123;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c12
		this.customSlots.put(124, this.addSlot(new Slot(inventory, 124, 222, 143) {
			private final int slot = 124;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c13
		this.customSlots.put(125, this.addSlot(new Slot(inventory, 125, 240, 143) {
			private final int slot = 125;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c14
		this.customSlots.put(126, this.addSlot(new Slot(inventory, 126, 258, 143) {
			private final int slot = 126;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r7c15
		this.customSlots.put(127, this.addSlot(new Slot(inventory, 127, 276, 143) {
			private final int slot = 127;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Slot r8c0
		this.customSlots.put(128, this.addSlot(new Slot(inventory, 128, 6, 161) {
			private final int slot = 128;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c1
		this.customSlots.put(129, this.addSlot(new Slot(inventory, 129, 24, 161) {
			private final int slot = 129;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c2
		this.customSlots.put(130, this.addSlot(new Slot(inventory, 130, 42, 161) {
			private final int slot = 130;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c3
		this.customSlots.put(131, this.addSlot(new Slot(inventory, 131, 60, 161) {
			private final int slot = 131;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c4
		this.customSlots.put(132, this.addSlot(new Slot(inventory, 132, 78, 161) {
			private final int slot = 132;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c5
		this.customSlots.put(133, this.addSlot(new Slot(inventory, 133, 96, 161) {
			private final int slot = 133;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c6
		this.customSlots.put(134, this.addSlot(new Slot(inventory, 134, 114, 161) {
			private final int slot = 134;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c7
		this.customSlots.put(135, this.addSlot(new Slot(inventory, 135, 132, 161) {
			private final int slot = 135;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c8
		this.customSlots.put(136, this.addSlot(new Slot(inventory, 136, 150, 161) {
			private final int slot = 136;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c9
		this.customSlots.put(137, this.addSlot(new Slot(inventory, 137, 168, 161) {
			private final int slot = 137;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c10
		this.customSlots.put(138, this.addSlot(new Slot(inventory, 138, 186, 161) {
			private final int slot = 138;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c11
		this.customSlots.put(139, this.addSlot(new Slot(inventory, 139, 204, 161) {
			private final int slot = 139;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c12
		this.customSlots.put(140, this.addSlot(new Slot(inventory, 140, 222, 161) {
			private final int slot = 140;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c13
		this.customSlots.put(141, this.addSlot(new Slot(inventory, 141, 240, 161) {
			private final int slot = 141;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c14
		this.customSlots.put(142, this.addSlot(new Slot(inventory, 142, 258, 161) {
			private final int slot = 142;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));
		// Slot r8c15
		this.customSlots.put(143, this.addSlot(new Slot(inventory, 143, 276, 161) {
			private final int slot = 143;
			private int x = NETMenu.this.x;
			private int y = NETMenu.this.y;

		}));

		// Main-inventory rows: Inventory indices 9–35 (sj + (si + 1) × 9) become menu indices
		// 144–170, because they are added right after the 144 grid slots. For si = 1 and sj = 2,
		// the slot is Inventory index 20, drawn at (106, 210).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 70 + sj * 18, 192 + si * 18));
		// Hotbar: Inventory indices 0–8 become menu indices 171–179, drawn in one row at y = 250,
		// below the last main-inventory row at y = 228.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 70 + si * 18, 250));
	}

	@Override
	public boolean stillValid(Player player) {
		// When bound, the held-stack check alone decides and the container's own stillValid is not
		// consulted. Otherwise validity is delegated to the backing container.
		if (this.bound && this.boundItemMatcher != null)
			return this.boundItemMatcher.get();
		return this.inventory.stillValid(player);
	}

	/**
	 * Shift-click handler. Grid items (0–143) go to the player's slots, scanning from 179 downward
	 * so the hotbar is tried first. Player items go into the grid first; if nothing fits there,
	 * main-inventory items go to the hotbar and hotbar items go to the main inventory. A copy of
	 * the original stack is returned only on the grid-out and into-grid paths when items moved;
	 * every other outcome returns EMPTY.
	 */
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.EMPTY;
		// slots.get throws for an index outside 0–179 rather than returning null.
		Slot slot = this.slots.get(index);
		// An empty slot skips all work and returns EMPTY.
		if (slot != null && slot.hasItem()) {
			ItemStack itemstack1 = slot.getItem();
			// The copy keeps the count from before the move. itemstack1 is the slot's own stack
			// and moveItemStackTo shrinks it in place, so comparing the two counts later shows how
			// much moved.
			itemstack = itemstack1.copy();
			if (index < 144) {
				// reverse = true scans from the last menu slot back down to 144, so the hotbar
				// fills before the main inventory.
				if (!this.moveItemStackTo(itemstack1, 144, this.slots.size(), true)) {
					return ItemStack.EMPTY;
				}
				slot.onQuickCraft(itemstack1, itemstack);
			} else {
				// Refuses to shift-click the bound stack itself, compared by reference, so the
				// item the menu depends on never enters the grid this way.
				if (this.boundItem != null && itemstack1 == this.boundItem)
					return ItemStack.EMPTY;
				// Into the grid first, scanning forward from slot 0.
				if (!this.moveItemStackTo(itemstack1, 0, 144, false)) {
					// The grid took nothing. A stack from 144–170 (main inventory) is sent to the
					// hotbar, 171 onward, scanning backward. A stack from the hotbar is sent to
					// 144–170, scanning forward.
					if (index < 171) {
						if (!this.moveItemStackTo(itemstack1, 171, this.slots.size(), true)) {
							return ItemStack.EMPTY;
						}
					} else {
						if (!this.moveItemStackTo(itemstack1, 144, 171, false)) {
							return ItemStack.EMPTY;
						}
					}
					// Reached whether or not the fallback moved anything, so this path returns
					// EMPTY directly, without the slot update and onTake steps below.
					return ItemStack.EMPTY;
				}
			}
			// A fully moved stack is replaced with EMPTY in its slot. A partly moved stack stays
			// in place and the slot is only marked changed.
			if (itemstack1.isEmpty()) {
				slot.setByPlayer(ItemStack.EMPTY);
			} else {
				slot.setChanged();
			}
			// Worked case: a grid slot holds 64 and the player slots take 40. itemstack1 drops to
			// 24 while the copy stays at 64, so the counts differ, onTake runs and the copy of 64
			// is returned. If the counts were equal, EMPTY would be returned instead.
			if (itemstack1.getCount() == itemstack.getCount()) {
				return ItemStack.EMPTY;
			}
			slot.onTake(playerIn, itemstack1);
		}
		return itemstack;
	}

	@Override
	public void clicked(int slotId, int button, ContainerInput containerInput, Player player) {
		// Hotbar-number swaps. button is used as an index into the player's inventory. The swap is
		// cancelled when either the clicked menu slot or that inventory slot holds the bound stack
		// itself, compared by reference. The range test keeps slots.get in bounds: negative or
		// too-large ids skip the check, as do all clicks while unbound, and go straight to the
		// vanilla handler.
		if (containerInput == ContainerInput.SWAP && this.boundItem != null && slotId >= 0 && slotId < this.slots.size()) {
			ItemStack slotItem = this.slots.get(slotId).getItem();
			ItemStack hotbarItem = player.getInventory().getItem(button);
			if (slotItem == this.boundItem || hotbarItem == this.boundItem)
				return;
		}
		super.clicked(slotId, button, containerInput, player);
	}

	@Override
	protected boolean moveItemStackTo(ItemStack itemstack, int startIndex, int endIndex, boolean reverse) {
		boolean moved = false;
		int index = startIndex;
		if (reverse) {
			index = endIndex - 1;
		}
		// Non-stackable items skip merging and go straight to the empty-slot pass.
		if (itemstack.isStackable()) {
			Slot slot;
			ItemStack itemstack2;
			// Loops until the incoming stack is empty or the scan runs past the range. Both bound
			// checks use the same direction flag as the step at the end of the loop.
			while (!itemstack.isEmpty()) {
				if (reverse) {
					if (index < startIndex) {
						break;
					}
				} else if (index >= endIndex) {
					break;
				}
				slot = this.slots.get(index);
				itemstack2 = slot.getItem();
				// Only occupied slots holding the same item with identical data components are
				// merged. Two stacks of the same item that differ in any component, such as a
				// custom name, stay separate.
				if (!itemstack2.isEmpty() && ItemStack.isSameItemSameComponents(itemstack, itemstack2)) {
					int combinedCount = itemstack2.getCount() + itemstack.getCount();
					int maxSize;
					// Worked case with a slot limit of 64: 20 incoming onto a slot holding 50
					// gives 70 > 64, so the else branch moves 14, leaving 6 incoming and the slot
					// at 64. A later slot holding 10 then takes all 6 through this branch (16 ≤
					// 64), and the loop ends because itemstack is empty.
					if (combinedCount <= (maxSize = slot.getMaxStackSize(itemstack2))) {
						itemstack.setCount(0);
						itemstack2.setCount(combinedCount);
						slot.set(itemstack2);
						moved = true;
					} else if (itemstack2.getCount() < maxSize) {
						itemstack.shrink(maxSize - itemstack2.getCount());
						itemstack2.setCount(maxSize);
						slot.set(itemstack2);
						moved = true;
					}
				}
				if (reverse) {
					--index;
				} else {
					++index;
				}
			}
		}
		// Pass two restarts from the first index of the scan direction, whatever position pass one
		// reached.
		if (!itemstack.isEmpty()) {
			if (reverse) {
				index = endIndex - 1;
			} else {
				index = startIndex;
			}
			while (true) {
				Slot slot;
				ItemStack itemstack2;
				if (reverse) {
					if (index < startIndex) {
						break;
					}
				} else if (index >= endIndex) {
					break;
				}
				slot = this.slots.get(index);
				itemstack2 = slot.getItem();
				// Only empty slots whose mayPlace accepts the item are used. split detaches at
				// most the slot's limit, so if the slot reports 16 and 40 are incoming, 16 are
				// placed and 24 remain in itemstack.
				if (itemstack2.isEmpty() && slot.mayPlace(itemstack)) {
					int maxSize = slot.getMaxStackSize(itemstack);
					slot.setByPlayer(itemstack.split(Math.min(itemstack.getCount(), maxSize)));
					moved = true;
					// Stopping after one placement means any remainder larger than one slot's
					// limit stays in the source stack for the caller to handle.
					break;
				}
				if (reverse) {
					--index;
				} else {
					++index;
				}
			}
		}
		return moved;
	}

	@Override
	public void removed(Player playerIn) {
		// Defers to the vanilla handling; this override adds nothing to it.
		super.removed(playerIn);
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// A read-only view of the grid slots keyed 0–143. It reflects customSlots directly rather
		// than copying it, and contains no player inventory slots.
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		// Returns the map itself, not a copy, so callers' writes go through the 145-key cap in
		// menuState.put.
		return menuState;
	}
	
	/**
	 * Has an empty body; calling it does nothing.
	 */
	public static void screenInit() {
		
	}

}

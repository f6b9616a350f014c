/*
 * Builds a 54-slot storage menu with the player's inventory below it, for use either at a block
 * position or bound to the stack in one of the player's hands. The constructors chain down to the
 * three-argument one, which lays out every slot; the others then fill in the position, the level
 * access and, when the buffer carries a hand byte, the bound stack. Once bound, the identity of
 * that stack controls validity: the menu closes when the hand no longer holds the same object, and
 * shift-clicks and number-key swaps involving that object are refused. Slot moves use a custom
 * two-pass merge that respects each slot's stack limit.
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

public class IronCMenu extends AbstractContainerMenu implements AlremexBackpackModMenus.MenuAccessor {
    /**
     * String-keyed state shared through getMenuState; put silently drops a new key once 55 keys
     * are stored and returns null, while existing keys can still be overwritten, so the map never
     * grows past 55 entries.
     */
    public final Map<String, Object> menuState = new HashMap<>() {
        @Override
        public Object put(String key, Object value) {
            if (!super.containsKey(key) && super.size() >= 55)
                return null;
            return super.put(key, value);
        }
    };

    public final Level world;
    public final Player entity;
    public int x, y, z;

    /**
     * Stays NULL unless a constructor sets a position, so anything using it gets no level or
     * position before then.
     */
    private ContainerLevelAccess access = ContainerLevelAccess.NULL;
    private final Container inventory;
    /**
     * Maps container index 0..53 to its slot; the player inventory slots are added to the menu but
     * not recorded here.
     */
    private final Map<Integer, Slot> customSlots = new HashMap<>();
    private boolean bound = false;
    /**
     * Set together with bound and boundItem only when the buffer ends with a hand byte; null
     * otherwise, which makes stillValid fall back to the container.
     */
    private Supplier<Boolean> boundItemMatcher = null;
    private ItemStack boundItem = null;

    /**
     * Opens with a fresh empty 54-slot container and takes the position from the player's
     * coordinates. The int cast truncates toward zero, so x = -3.7 becomes -3 rather than the
     * block -4 that floor would give.
     */
    public IronCMenu(int id, Inventory inv) {
        this(id, inv, new SimpleContainer(54));
        this.x = (int) inv.player.getX();
        this.y = (int) inv.player.getY();
        this.z = (int) inv.player.getZ();
        access = ContainerLevelAccess.create(inv.player.level(), new BlockPos(this.x, this.y, this.z));
    }

    /**
     * Buffer-driven path that supplies its own fresh empty 54-slot container and leaves all
     * reading of the buffer to the four-argument constructor.
     */
    public IronCMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, new SimpleContainer(54), extraData);

    }

    /**
     * The buffer must start with a BlockPos; anything after that is only read when exactly one
     * byte remains. A null buffer leaves the position at 0,0,0, access at NULL and the menu
     * unbound.
     */
    public IronCMenu(int id, Inventory inv, Container container, FriendlyByteBuf extraData) {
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
            // A single trailing byte selects the hand: 0 means main hand, any other value means
            // offhand. More or fewer trailing bytes skip binding entirely.
            if (extraData.readableBytes() == 1) { // bound to item
                byte hand = extraData.readByte();
                ItemStack itemstack;
                if (hand == 0)
                    itemstack = this.entity.getMainHandItem();
                else
                    itemstack = this.entity.getOffhandItem();
                this.boundItem = itemstack;
                // Compares references, not contents, so an equal but different stack in the same
                // hand (for example after the stack object is replaced) makes the matcher return
                // false.
                this.boundItemMatcher = () -> itemstack == (hand == 0 ? this.entity.getMainHandItem() : this.entity.getOffhandItem());
                this.bound = true;
            }
        }
    }

    /**
     * Every other constructor runs this first, so slots are laid out before any position or
     * binding is known. Menu indices 0..53 are the container, 54..80 the player's main inventory
     * and 81..89 the hotbar; quickMoveStack and moveItemStackTo rely on these exact ranges.
     */
    public IronCMenu(int id, Inventory inv, Container container) {
        super(AlremexBackpackModMenus.IRON_C, id);
        this.entity = inv.player;
        this.world = inv.player.level();
        this.inventory = container;
        // Container slots form 6 rows of 9 at x = 7 + 18 * column and y = 22 + 18 * row, with
        // index = row * 9 + column; slot 13 is row 1, column 4, so it sits at 79, 40.
        customSlots.put(0, this.addSlot(new Slot(inventory, 0, 7, 22) {
            private final int slot = 0;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(1, this.addSlot(new Slot(inventory, 1, 25, 22) {
            private final int slot = 1;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(2, this.addSlot(new Slot(inventory, 2, 43, 22) {
            private final int slot = 2;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(3, this.addSlot(new Slot(inventory, 3, 61, 22) {
            private final int slot = 3;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(4, this.addSlot(new Slot(inventory, 4, 79, 22) {
            private final int slot = 4;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(5, this.addSlot(new Slot(inventory, 5, 97, 22) {
            private final int slot = 5;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(6, this.addSlot(new Slot(inventory, 6, 115, 22) {
            private final int slot = 6;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(7, this.addSlot(new Slot(inventory, 7, 133, 22) {
            private final int slot = 7;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(8, this.addSlot(new Slot(inventory, 8, 151, 22) {
            private final int slot = 8;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(9, this.addSlot(new Slot(inventory, 9, 7, 40) {
            private final int slot = 9;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(10, this.addSlot(new Slot(inventory, 10, 25, 40) {
            private final int slot = 10;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(11, this.addSlot(new Slot(inventory, 11, 43, 40) {
            private final int slot = 11;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(12, this.addSlot(new Slot(inventory, 12, 61, 40) {
            private final int slot = 12;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(13, this.addSlot(new Slot(inventory, 13, 79, 40) {
            private final int slot = 13;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(14, this.addSlot(new Slot(inventory, 14, 97, 40) {
            private final int slot = 14;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(15, this.addSlot(new Slot(inventory, 15, 115, 40) {
            private final int slot = 15;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(16, this.addSlot(new Slot(inventory, 16, 133, 40) {
            private final int slot = 16;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(17, this.addSlot(new Slot(inventory, 17, 151, 40) {
            private final int slot = 17;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(18, this.addSlot(new Slot(inventory, 18, 7, 58) {
            private final int slot = 18;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(19, this.addSlot(new Slot(inventory, 19, 25, 58) {
            private final int slot = 19;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(20, this.addSlot(new Slot(inventory, 20, 43, 58) {
            private final int slot = 20;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(21, this.addSlot(new Slot(inventory, 21, 61, 58) {
            private final int slot = 21;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(22, this.addSlot(new Slot(inventory, 22, 79, 58) {
            private final int slot = 22;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(23, this.addSlot(new Slot(inventory, 23, 97, 58) {
            private final int slot = 23;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(24, this.addSlot(new Slot(inventory, 24, 115, 58) {
            private final int slot = 24;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(25, this.addSlot(new Slot(inventory, 25, 133, 58) {
            private final int slot = 25;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(26, this.addSlot(new Slot(inventory, 26, 151, 58) {
            private final int slot = 26;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(27, this.addSlot(new Slot(inventory, 27, 7, 76) {
            private final int slot = 27;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(28, this.addSlot(new Slot(inventory, 28, 25, 76) {
            private final int slot = 28;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(29, this.addSlot(new Slot(inventory, 29, 43, 76) {
            private final int slot = 29;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(30, this.addSlot(new Slot(inventory, 30, 61, 76) {
            private final int slot = 30;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(31, this.addSlot(new Slot(inventory, 31, 79, 76) {
            private final int slot = 31;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(32, this.addSlot(new Slot(inventory, 32, 97, 76) {
            private final int slot = 32;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(33, this.addSlot(new Slot(inventory, 33, 115, 76) {
            private final int slot = 33;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(34, this.addSlot(new Slot(inventory, 34, 133, 76) {
            private final int slot = 34;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(35, this.addSlot(new Slot(inventory, 35, 151, 76) {
            private final int slot = 35;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(36, this.addSlot(new Slot(inventory, 36, 7, 94) {
            private final int slot = 36;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(37, this.addSlot(new Slot(inventory, 37, 25, 94) {
            private final int slot = 37;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(38, this.addSlot(new Slot(inventory, 38, 43, 94) {
            private final int slot = 38;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(39, this.addSlot(new Slot(inventory, 39, 61, 94) {
            private final int slot = 39;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(40, this.addSlot(new Slot(inventory, 40, 79, 94) {
            private final int slot = 40;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(41, this.addSlot(new Slot(inventory, 41, 97, 94) {
            private final int slot = 41;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(42, this.addSlot(new Slot(inventory, 42, 115, 94) {
            private final int slot = 42;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(43, this.addSlot(new Slot(inventory, 43, 133, 94) {
            private final int slot = 43;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(44, this.addSlot(new Slot(inventory, 44, 151, 94) {
            private final int slot = 44;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(45, this.addSlot(new Slot(inventory, 45, 7, 112) {
            private final int slot = 45;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(46, this.addSlot(new Slot(inventory, 46, 25, 112) {
            private final int slot = 46;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(47, this.addSlot(new Slot(inventory, 47, 43, 112) {
            private final int slot = 47;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(48, this.addSlot(new Slot(inventory, 48, 61, 112) {
            private final int slot = 48;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(49, this.addSlot(new Slot(inventory, 49, 79, 112) {
            private final int slot = 49;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(50, this.addSlot(new Slot(inventory, 50, 97, 112) {
            private final int slot = 50;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(51, this.addSlot(new Slot(inventory, 51, 115, 112) {
            private final int slot = 51;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(52, this.addSlot(new Slot(inventory, 52, 133, 112) {
            private final int slot = 52;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        customSlots.put(53, this.addSlot(new Slot(inventory, 53, 151, 112) {
            private final int slot = 53;
            private int x = IronCMenu.this.x;
            private int y = IronCMenu.this.y;
        }));
        // Player inventory indices 9..35 fill three rows starting at y 146, for example si = 1, sj
        // = 2 gives index 20 at 44, 164, and take menu indices 54..80.
        for (int si = 0; si < 3; ++si)
            for (int sj = 0; sj < 9; ++sj)
                this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 146 + si * 18));
        // Hotbar indices 0..8 sit in one row at y 204 and become menu indices 81..89.
        for (int si = 0; si < 9; ++si)
            this.addSlot(new Slot(inv, si, 8 + si * 18, 204));
    }

    /**
     * A bound menu ignores the container and stays open only while the player's chosen hand still
     * holds the exact stack object captured at open time.
     */
    @Override
    public boolean stillValid(Player player) {
        if (this.bound && this.boundItemMatcher != null)
            return this.boundItemMatcher.get();
        return this.inventory.stillValid(player);
    }

    /**
     * Shift-click handler returning the original stack copy when something moved, or EMPTY to
     * report nothing to repeat.
     */
    @Override
    public ItemStack quickMoveStack(Player playerIn, int index) {
        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot != null && slot.hasItem()) {
            ItemStack itemstack1 = slot.getItem();
            itemstack = itemstack1.copy();
            // Container slots send items to the player side, trying from the last hotbar slot
            // backward so the hotbar fills before the main inventory.
            if (index < 54) {
                if (!this.moveItemStackTo(itemstack1, 54, this.slots.size(), true))
                    return ItemStack.EMPTY;
                slot.onQuickCraft(itemstack1, itemstack);
            } else {
                // The bound stack is never shift-clicked out of the player's inventory, which
                // would otherwise move the open backpack into itself.
                if (this.boundItem != null && itemstack1 == this.boundItem)
                    return ItemStack.EMPTY;
                // Player items go into the container first; only when that fails do they shuttle
                // between main inventory (54..80) and hotbar (81..89).
                if (!this.moveItemStackTo(itemstack1, 0, 54, false)) {
                    if (index < 81) {
                        if (!this.moveItemStackTo(itemstack1, 81, this.slots.size(), true))
                            return ItemStack.EMPTY;
                    } else {
                        if (!this.moveItemStackTo(itemstack1, 54, 81, false))
                            return ItemStack.EMPTY;
                    }
                    // Reached whether or not the shuttle moved anything, so this branch skips the
                    // setChanged and onTake steps below and returns EMPTY.
                    return ItemStack.EMPTY;
                }
            }
            if (itemstack1.isEmpty())
                slot.setByPlayer(ItemStack.EMPTY);
            else
                slot.setChanged();
            // Unchanged count means nothing moved, for example a full 64 stack that found no room
            // anywhere.
            if (itemstack1.getCount() == itemstack.getCount())
                return ItemStack.EMPTY;
            slot.onTake(playerIn, itemstack1);
        }
        return itemstack;
    }

    /**
     * For SWAP the button is the player-inventory index pressed, and the swap is blocked if either
     * the clicked slot or that inventory slot holds the bound stack; a slot id outside the menu is
     * passed through unchecked.
     */
    @Override
    public void clicked(int slotId, int button, ContainerInput containerInput, Player player) {
        if (this.boundItem != null && (containerInput == ContainerInput.SWAP)) {
            if (slotId >= 0 && slotId < this.slots.size()) {
                ItemStack slotItem = this.slots.get(slotId).getItem();
                ItemStack hotbarItem = player.getInventory().getItem(button);
                if (slotItem == this.boundItem || hotbarItem == this.boundItem)
                    return;
            }
        }
        super.clicked(slotId, button, containerInput, player);
    }

    /**
     * Moves stack into slots startIndex (inclusive) to endIndex (exclusive), shrinking stack in
     * place, and reports whether any item moved. Reverse direction scans from endIndex - 1 down to
     * startIndex.
     */
    @Override
    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean flag = false;
        int i = startIndex;
        if (reverseDirection)
            i = endIndex - 1;
        // First pass merges only into occupied slots holding the same item and components;
        // non-stackable items skip it and go straight to the empty-slot pass.
        if (stack.isStackable()) {
            while (!stack.isEmpty()) {
                if (reverseDirection) {
                    if (i < startIndex)
                        break;
                } else if (i >= endIndex)
                    break;
                Slot slot = this.slots.get(i);
                ItemStack itemstack = slot.getItem();
                if (!itemstack.isEmpty() && ItemStack.isSameItemSameComponents(stack, itemstack)) {
                    int j = itemstack.getCount() + stack.getCount();
                    // The limit comes from the slot and the item together, so a slot with a lower
                    // limit caps merges below the item's own maximum.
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
                if (reverseDirection)
                    --i;
                else
                    ++i;
            }
        }
        // Second pass places whatever remains into the first empty slot that accepts it, then
        // stops, so at most one empty slot is used per call even if the remainder exceeds that
        // slot's limit.
        if (!stack.isEmpty()) {
            if (reverseDirection)
                i = endIndex - 1;
            else
                i = startIndex;
            while (true) {
                if (reverseDirection) {
                    if (i < startIndex)
                        break;
                } else if (i >= endIndex)
                    break;
                Slot slot1 = this.slots.get(i);
                ItemStack itemstack1 = slot1.getItem();
                if (itemstack1.isEmpty() && slot1.mayPlace(stack)) {
                    int maxSize = slot1.getMaxStackSize(stack);
                    // split removes at most maxSize from stack; with 26 left and a limit of 64,
                    // all 26 go in and stack becomes empty.
                    slot1.setByPlayer(stack.split(Math.min(stack.getCount(), maxSize)));
                    flag = true;
                    break;
                }
                if (reverseDirection)
                    --i;
                else
                    ++i;
            }
        }
        return flag;
    }

    @Override
    public void removed(Player playerIn) {
        super.removed(playerIn);
    }

    public static void screenInit() {
    }

    /**
     * Read-only view over the live slot map, so callers see container slots 0..53 but cannot add
     * or remove entries.
     */
    @Override
    public Map<Integer, Slot> getSlots() {
        return Collections.unmodifiableMap(customSlots);
    }

    /**
     * Returns the live map itself, so callers' writes are stored directly and are subject to the
     * 55-key cap.
     */
    @Override
    public Map<String, Object> getMenuState() {
        return menuState;
    }
}

// Stand-in for Minecraft's item stack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() {
		return item;
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || count <= 0;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void shrink(int amount) {
		setCount(count - amount);
	}

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copy();
		part.setCount(taken);
		shrink(taken);
		return part;
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public int getMaxStackSize() {
		// Read from the item here; Minecraft reads the stack's max stack size component, which can
		// differ per stack.
		return isEmpty() ? 1 : item.getDefaultMaxStackSize();
	}

	public boolean isStackable() {
		return getMaxStackSize() > 1;
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem() && a.components.equals(b.components);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return (T) components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
		T value = get(type);
		return value == null ? defaultValue : value;
	}

	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}

	public Component getHoverName() {
		// Always the item's name; Minecraft prefers a custom name component on the stack.
		return item.getName(this);
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return item.use(level, player, hand);
	}
}

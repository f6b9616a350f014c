// Stand-in for Minecraft's data component type: a key for one kind of value on an item stack.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}

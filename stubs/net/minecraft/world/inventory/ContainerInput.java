// Stand-in for Minecraft's click kinds that the mod handles.
package net.minecraft.world.inventory;

public enum ContainerInput {
	QUICK_MOVE,
	SWAP
}

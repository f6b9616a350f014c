// Stand-in for Minecraft's access to a menu's block in a level; nothing in the mod reads it back.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
	ContainerLevelAccess NULL = new ContainerLevelAccess() {
	};

	static ContainerLevelAccess create(Level level, BlockPos pos) {
		return new ContainerLevelAccess() {
		};
	}
}

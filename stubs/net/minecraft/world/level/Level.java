// Stand-in for Minecraft's level: which side of the in-process connection it belongs to.
package net.minecraft.world.level;

public class Level {
	private final boolean clientSide;

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}
}

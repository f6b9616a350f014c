// Stand-in for Minecraft's client: the open screen, the client player and the client end of the
// stand-in host's one in-process connection.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Screen screen;
	public Player player;
	/** The server player at the other end of the connection. */
	public ServerPlayer server;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(this, 480, 270);
	}
}

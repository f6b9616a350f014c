// Stand-in for Minecraft's server player: the server end of the stand-in host's one in-process
// connection, which opens menus on the server and the matching menu and screen on the client.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	/** The client at the other end of the connection. */
	public final Minecraft client;
	private int containerCounter;

	public ServerPlayer(Level level, Minecraft client) {
		super(level);
		this.client = client;
		client.server = this;
	}

	@Override
	public OptionalInt openMenu(MenuProvider provider) {
		if (containerMenu != null)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		MenuScreens.create(menu.getType(), client, containerCounter, provider.getDisplayName());
		return OptionalInt.of(containerCounter);
	}

	@Override
	public void closeContainer() {
		super.closeContainer();
		client.player.closeContainer();
		client.setScreen(null);
	}

	/**
	 * Closes the open menu once it is no longer valid, as the game does every tick.
	 */
	public void tick() {
		if (containerMenu != null && !containerMenu.stillValid(this))
			closeContainer();
	}
}

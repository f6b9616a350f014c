// Stand-in for Minecraft's menu screen registry: keeps one screen constructor a menu type and opens
// the client's menu and screen when the server opens a menu.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
		if (SCREENS.putIfAbsent(type, factory) != null)
			throw new IllegalStateException("A screen is already registered for " + type);
	}

	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> ScreenConstructor<T, ?> getConstructor(MenuType<T> type) {
		return (ScreenConstructor<T, ?>) SCREENS.get(type);
	}

	public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int id, Component title) {
		ScreenConstructor<T, ?> constructor = getConstructor(type);
		// A menu type with no constructor returns silently here, while Minecraft logs a warning
		// first.
		if (constructor == null)
			return;
		Inventory inventory = minecraft.player.getInventory();
		T menu = type.create(id, inventory);
		minecraft.player.containerMenu = menu;
		minecraft.setScreen(constructor.create(menu, inventory, title));
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U create(T menu, Inventory inventory, Component title);
	}
}

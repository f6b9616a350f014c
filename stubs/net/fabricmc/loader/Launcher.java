// Stand-in for Fabric Loader starting the game: reads fabric.mod.json from the classpath, runs the
// main and then, in the client environment, the client entrypoints once, and prints what the mod
// registered.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Launcher {
	private static boolean started;

	public static void start() throws Exception {
		start(EnvType.CLIENT);
	}

	/**
	 * A dedicated server (SERVER) runs the main entrypoints alone.
	 */
	public static synchronized void start(EnvType environment) throws Exception {
		if (started)
			return;
		started = true;
		JsonObject entrypoints;
		try (var reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (JsonElement main : entrypoints.getAsJsonArray("main"))
			((ModInitializer) create(main)).onInitialize();
		// For SERVER, only main entrypoints run here; Fabric Loader also runs the mod's "server"
		// entrypoints on a dedicated server.
		if (environment == EnvType.CLIENT)
			for (JsonElement client : entrypoints.getAsJsonArray("client"))
				((ClientModInitializer) create(client)).onInitializeClient();
	}

	private static Object create(JsonElement className) throws ReflectiveOperationException {
		// Each entrypoint must be a plain class name with a no-argument constructor. Fabric also
		// accepts object entries with a "value" key and Class::member references.
		return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
	}

	public static void main(String[] args) throws Exception {
		start();
		for (Identifier id : BuiltInRegistries.ITEM.keySet())
			System.out.println("item " + id);
		for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
			System.out.println("tab " + id + " \"" + tab.getDisplayName().getString() + "\"");
			for (ItemStack stack : tab.getDisplayItems())
				System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " \"" + stack.getHoverName().getString() + "\"");
		}
		Inventory inventory = new Player(new Level(true)).getInventory();
		for (Identifier id : BuiltInRegistries.MENU.keySet())
			System.out.println("menu " + id + " -> " + screen(BuiltInRegistries.MENU.getValue(id), inventory));
	}

	private static <T extends AbstractContainerMenu> String screen(MenuType<T> type, Inventory inventory) {
		var constructor = MenuScreens.getConstructor(type);
		if (constructor == null)
			return "no screen";
		return constructor.create(type.create(0, inventory), inventory, Component.translatable("")).getClass().getSimpleName();
	}
}

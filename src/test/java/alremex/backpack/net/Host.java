/*
 * Shared fixture for the tests. It starts the mod once, joins a new player pair (a client player
 * plus a server player tied to the client singleton), and uses items on the server. It also lists
 * every backpack with its menu type, registry name, slot count and screen size, in registration
 * order.
 */
package alremex.backpack.net;

import static alremex.backpack.net.init.AlremexBackpackModItems.*;
import static alremex.backpack.net.init.AlremexBackpackModMenus.*;

import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Starts the mod once, as the launcher does, and joins a new player to the stand-in server and client.
 */
final class Host {
	/**
	 * name is the menu's registry path and also the screen texture name; slots counts only the
	 * backpack's own slots; width and height are the texture size in pixels.
	 */
	record Backpack(Item item, MenuType<?> type, String name, int slots, int width, int height) {
	}

	/**
	 * Launcher.start returns at once after its first call in the JVM, so registries persist across
	 * tests while each join creates new players.
	 */
	static ServerPlayer join() throws Exception {
		Launcher.start();
		Minecraft client = Minecraft.getInstance();
		// The client player gets a client level (true), and the server player below gets a server
		// level (false).
		client.player = new Player(new Level(true));
		// Clears a screen left open by an earlier test; setScreen only initialises non-null
		// screens.
		client.setScreen(null);
		return new ServerPlayer(new Level(false), client);
	}

	/** Puts a new stack of the item in the hand and uses it on the server. */
	static ItemStack use(ServerPlayer player, Item item, InteractionHand hand) {
		// The stack placed in the hand is the one that is used and returned, so tests can check
		// identity with assertSame against the bound stack.
		ItemStack stack = new ItemStack(item);
		player.setItemInHand(hand, stack);
		stack.use(player.level(), player, hand);
		return stack;
	}

	/**
	 * Order counts: StartTest compares this list with the menu registry and the tab contents.
	 * Sizes run from 27 slots up to 144 for netherite; width 176 is the base that ScreenTest uses
	 * to offset the inventory label.
	 */
	static List<Backpack> backpacks() {
		return List.of(new Backpack(BLUEBACKPACK, BLUE_GUI, "blue_gui", 27, 176, 166), new Backpack(LIGHTBLUEBACKPACK, LIGHTBLUE, "lightblue", 27, 176, 166),
				new Backpack(CYANBACKPACK, CYAN_GUI, "cyan_gui", 27, 176, 166), new Backpack(GREENBACKPACK, GREEN, "green", 27, 176, 166),
				new Backpack(LIMEBACKPACK, LIME_GUI, "lime_gui", 27, 176, 166), new Backpack(PURPLEBACKPACK, PURPLE_GUI, "purple_gui", 27, 176, 166),
				new Backpack(MAGENTABACKPACK, MAGENTA_GUI, "magenta_gui", 27, 176, 166), new Backpack(PINKBACKPACK, PINK_GUI, "pink_gui", 27, 176, 166),
				new Backpack(BROWNBACKPACK, BROWN_GUI, "brown_gui", 27, 176, 166), new Backpack(REDBACKPACK, RED_GUI, "red_gui", 27, 176, 166),
				new Backpack(ORANGEBACKPACK, ORANGE_GUI, "orange_gui", 27, 176, 166), new Backpack(YELLOWBACKPACK, YELLOW_GUI, "yellow_gui", 27, 176, 166),
				new Backpack(WHITEBACKPACK, WHITE_GUI, "white_gui", 27, 176, 166), new Backpack(LIGHTGREYBACKPACK, LIGHTGREY, "lightgrey", 27, 176, 166),
				new Backpack(GREY, GREY_GUI, "grey_gui", 27, 176, 166), new Backpack(BLACKBACKPACK, BLACK_GUI, "black_gui", 27, 176, 166),
				new Backpack(BAG, BAG_GUI, "bag_gui", 27, 176, 166), new Backpack(CLASSIC_BACKPACK, CLASSIC, "classic", 27, 176, 166),
				new Backpack(COPPER_BACKPACK, COPPER, "copper", 36, 176, 184), new Backpack(IRON_BACKPACK, IRON_C, "iron_c", 54, 176, 228),
				new Backpack(GOLDEN_BACKPACK, GOLD_C, "gold_c", 80, 200, 256), new Backpack(DIAMOND_BACKPACK, DIAMOND_C, "diamond_c", 108, 230, 274),
				new Backpack(NETHERITE_BACKPACK, NET, "net", 144, 300, 274));
	}
}

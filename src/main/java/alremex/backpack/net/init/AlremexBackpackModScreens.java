/*
 * Binds each backpack menu type to a factory that builds a BackpackScreen of a fixed size on the
 * client. The menu types must already be registered when clientLoad runs, because register takes
 * each type's registry key to build its texture path. The nested interface is how the network
 * handler pushes menu-state values into whichever screen is open.
 */
package alremex.backpack.net.init;

import alremex.backpack.net.client.gui.BackpackScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * One screen for each backpack menu, drawing textures/screens/<menu name>.png at the GUI size.
 */
@Environment(EnvType.CLIENT)
public class AlremexBackpackModScreens {
	public static void clientLoad() {
		register(AlremexBackpackModMenus.BLUE_GUI, 176, 166);
		register(AlremexBackpackModMenus.LIGHTBLUE, 176, 166);
		register(AlremexBackpackModMenus.CYAN_GUI, 176, 166);
		register(AlremexBackpackModMenus.GREEN, 176, 166);
		register(AlremexBackpackModMenus.LIME_GUI, 176, 166);
		register(AlremexBackpackModMenus.PURPLE_GUI, 176, 166);
		register(AlremexBackpackModMenus.MAGENTA_GUI, 176, 166);
		register(AlremexBackpackModMenus.PINK_GUI, 176, 166);
		register(AlremexBackpackModMenus.BROWN_GUI, 176, 166);
		register(AlremexBackpackModMenus.RED_GUI, 176, 166);
		register(AlremexBackpackModMenus.ORANGE_GUI, 176, 166);
		register(AlremexBackpackModMenus.YELLOW_GUI, 176, 166);
		register(AlremexBackpackModMenus.WHITE_GUI, 176, 166);
		register(AlremexBackpackModMenus.LIGHTGREY, 176, 166);
		register(AlremexBackpackModMenus.GREY_GUI, 176, 166);
		register(AlremexBackpackModMenus.BLACK_GUI, 176, 166);
		register(AlremexBackpackModMenus.BAG_GUI, 176, 166);

		// From here the GUI grows with the tier, and these sizes also place the inventory label
		// through BackpackScreen. For NET's 300 by 274 the label sits at x = (300 - 176) / 2 + 8 =
		// 70 and y = 274 - 94 = 180.
		register(AlremexBackpackModMenus.CLASSIC, 176, 166);
		register(AlremexBackpackModMenus.COPPER, 176, 184);
		register(AlremexBackpackModMenus.IRON_C, 176, 228);
		register(AlremexBackpackModMenus.GOLD_C, 200, 256);
		register(AlremexBackpackModMenus.DIAMOND_C, 230, 274);
		register(AlremexBackpackModMenus.NET, 300, 274);
	}

	private static <M extends AbstractContainerMenu> void register(MenuType<M> type, int width, int height) {
		// A type registered at path p is drawn from alremex_backpack:textures/screens/p.png, and
		// the path is built once here rather than each time a screen opens.
		Identifier texture = Identifier.fromNamespaceAndPath("alremex_backpack", "textures/screens/" + BuiltInRegistries.MENU.getKey(type).getPath() + ".png");
		MenuScreens.register(type, (M menu, Inventory inventory, Component title) -> new BackpackScreen<>(menu, inventory, title, texture, width, height));
	}

	/**
	 * Implemented by screens that show menu state; MenuAccessor passes updates to the open one.
	 */
	public interface FabricScreenAccessor {
		/**
		 * The message handler keys the menu's state map by elementType and name joined as
		 * "type:name"; BackpackScreen ignores these calls.
		 */
		void updateMenuState(int elementType, String name, Object elementState);
	}
}

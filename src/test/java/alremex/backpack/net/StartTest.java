/*
 * Checks what starting the mod registers. The main entrypoint registers all items, one menu type
 * per backpack, the backpack tab and a server receiver for MenuStateUpdateMessage. The client
 * entrypoint adds a BackpackScreen for every menu type and the client receiver. Each payload must
 * survive a round trip through its registered codec in its direction.
 */
package alremex.backpack.net;

import static alremex.backpack.net.init.AlremexBackpackModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import alremex.backpack.net.client.gui.BackpackScreen;
import alremex.backpack.net.init.AlremexBackpackModTabs;
import alremex.backpack.net.network.MenuStateUpdateMessage;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

class StartTest {
	/**
	 * Every item id in registration order; "test" is the only one that is not a backpack.
	 */
	private static final List<String> ITEM_IDS = List.of("test", "bluebackpack", "lightbluebackpack", "cyanbackpack", "greenbackpack", "limebackpack",
			"purplebackpack", "magentabackpack", "pinkbackpack", "brownbackpack", "redbackpack", "orangebackpack", "yellowbackpack", "whitebackpack",
			"lightgreybackpack", "grey", "blackbackpack", "bag", "classic_backpack", "copper_backpack", "iron_backpack", "golden_backpack",
			"diamond_backpack", "netherite_backpack");

	@Test
	void modStartRegistersItemsMenusTabAndServerboundPayload() throws Exception {
		Host.join();
		// The comparison is between lists, so both the set of ids and their order must match.
		assertEquals(ITEM_IDS.stream().map(id -> "alremex_backpack:" + id).toList(), BuiltInRegistries.ITEM.keySet().stream().map(Identifier::toString).toList());
		assertSame(GREY, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("alremex_backpack", "grey")));
		assertEquals(Host.backpacks().stream().map(b -> "alremex_backpack:" + b.name()).toList(),
				BuiltInRegistries.MENU.keySet().stream().map(Identifier::toString).toList());
		for (Host.Backpack backpack : Host.backpacks())
			assertSame(backpack.type(), BuiltInRegistries.MENU.getValue(Identifier.fromNamespaceAndPath("alremex_backpack", backpack.name())));

		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(AlremexBackpackModTabs.TAB_KELKABACKPACKS);
		// TEST is the tab's icon, but the tab lists only the backpacks; TEST shows up in the
		// vanilla ingredients tab instead.
		assertSame(TEST, tab.getIconItem().getItem());
		assertEquals(Host.backpacks().stream().map(Host.Backpack::item).toList(), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
		assertEquals(List.of(TEST), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.INGREDIENTS).getDisplayItems().stream().map(ItemStack::getItem).toList());

		assertTrue(ServerPlayNetworking.getGlobalReceivers().contains(MenuStateUpdateMessage.TYPE.id()));
		MenuStateUpdateMessage message = new MenuStateUpdateMessage(2, "slot", 7);
		// transfer encodes and then decodes, so equality shows the codec keeps the id, name and
		// value.
		assertEquals(message, PayloadTypeRegistry.serverboundPlay().transfer(message));
	}

	@Test
	void clientStartRegistersAScreenForEachMenuAndTheClientboundPayload() throws Exception {
		// Join runs the client entrypoint as well, so screens are registered before the loop.
		Inventory inventory = Host.join().client.player.getInventory();
		for (Host.Backpack backpack : Host.backpacks())
			assertInstanceOf(BackpackScreen.class, create(backpack.type(), inventory), backpack.name());
		assertTrue(ClientPlayNetworking.getGlobalReceivers().contains(MenuStateUpdateMessage.TYPE.id()));
		// A String value here and an Integer in the serverbound check, so both kinds pass through
		// the codec.
		MenuStateUpdateMessage message = new MenuStateUpdateMessage(1, "mode", "on");
		assertEquals(message, PayloadTypeRegistry.clientboundPlay().transfer(message));
	}

	/**
	 * Builds a menu with container id 1 and passes it to the registered screen constructor; the
	 * title is only a placeholder.
	 */
	private static <T extends AbstractContainerMenu> Object create(MenuType<T> type, Inventory inventory) {
		return MenuScreens.getConstructor(type).create(type.create(1, inventory), inventory, GREY.getName(null));
	}
}

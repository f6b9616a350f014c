/*
 * Checks what using a backpack item does. On the server it opens a menu bound to that exact stack,
 * and the connected client gets a matching menu and screen. Used on the client alone, it opens
 * nothing. Items moved into a backpack are kept with that stack, so another backpack of the same
 * kind starts empty. Each scenario starts from Host.join and Host.use.
 */
package alremex.backpack.net;

import static alremex.backpack.net.init.AlremexBackpackModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import alremex.backpack.net.client.gui.BackpackScreen;
import alremex.backpack.net.init.AlremexBackpackModMenus;
import alremex.backpack.net.world.inventory.GoldCMenu;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

class BackpackItemTest {
	@Test
	void usingABackpackOpensItsOwnMenuBoundToTheHeldStackInEitherHand() throws Exception {
		// A fresh player is joined for each hand, because join also resets the client player and
		// clears the open screen.
		for (InteractionHand hand : InteractionHand.values()) {
			ServerPlayer player = Host.join();
			ItemStack backpack = Host.use(player, GOLDEN_BACKPACK, hand);
			GoldCMenu menu = assertInstanceOf(GoldCMenu.class, player.containerMenu);
			// getSlots counts 80 here, while BackpackMenuTest expects menu.slots to hold the
			// backpack's 80 slots plus the 36 player slots, so these are two different
			// collections.
			assertEquals(80, menu.getSlots().size());
			assertTrue(menu.stillValid(player));
			// Putting an equal copy into the same hand turns validity off, so stillValid compares
			// the stack instance and not its contents.
			player.setItemInHand(hand, backpack.copy());
			assertFalse(menu.stillValid(player), "bound to the used stack, not an equal one");

			assertSame(AlremexBackpackModMenus.GOLD_C, player.client.player.containerMenu.getType());
			BackpackScreen<?> screen = assertInstanceOf(BackpackScreen.class, player.client.screen);
			assertSame(player.client.player.containerMenu, screen.getMenu());
			assertEquals("Golden Backpack", screen.getTitle().getString());
		}
	}

	@Test
	void usingABackpackOnTheClientOpensNothingByItself() throws Exception {
		ServerPlayer player = Host.join();
		Player clientPlayer = player.client.player;
		clientPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(GREY));
		// The use goes through the client player and its level, so nothing reaches the server and
		// no menu opens on either side.
		clientPlayer.getMainHandItem().use(clientPlayer.level(), clientPlayer, InteractionHand.MAIN_HAND);
		assertNull(clientPlayer.containerMenu);
		assertNull(player.client.screen);
		assertNull(player.containerMenu);
	}

	@Test
	void contentsStayInTheirOwnBackpackStack() throws Exception {
		ServerPlayer player = Host.join();
		ItemStack first = Host.use(player, COPPER_BACKPACK, InteractionHand.MAIN_HAND);
		// The copper menu has 36 backpack slots, so menu index 36 is inventory slot 9, the first
		// main-inventory slot; the quick move puts its 10 items into the backpack.
		player.getInventory().setItem(9, new ItemStack(TEST, 10));
		player.containerMenu.clicked(36, 0, ContainerInput.QUICK_MOVE, player);
		player.closeContainer();

		// The filled stack is set aside in slot 1 so that the next use puts a brand-new copper
		// backpack in the main hand.
		player.getInventory().setItem(1, first);
		Host.use(player, COPPER_BACKPACK, InteractionHand.MAIN_HAND);
		assertTrue(player.containerMenu.slots.stream().limit(36).noneMatch(slot -> slot.hasItem()), "a second backpack starts empty");
		player.closeContainer();

		// Reopening the first stack shows its 10 items in backpack slot 0 again, so the contents
		// travel with that stack.
		player.getInventory().setItem(0, first);
		first.use(player.level(), player, InteractionHand.MAIN_HAND);
		ItemStack kept = player.containerMenu.slots.get(0).getItem();
		assertSame(TEST, kept.getItem());
		assertEquals(10, kept.getCount());
	}
}

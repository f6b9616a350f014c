/*
 * Checks how backpack menus lay out and move items. Each menu has the backpack's own slots first
 * (0 to n-1), then the 27 main-inventory slots (inventory 9 to 35), then the 9 hotbar slots
 * (inventory 0 to 8). Shift-click goes from the backpack to the hotbar, filled from its end, and
 * from the player into the backpack. When the backpack is full, it moves items between main
 * inventory and hotbar instead. The bound backpack stack can never move into its own menu, and the
 * menu closes once that stack leaves its hand.
 */
package alremex.backpack.net;

import static alremex.backpack.net.init.AlremexBackpackModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import alremex.backpack.net.world.inventory.BlueGUIMenu;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

class BackpackMenuTest {
	/**
	 * Shift-click with button 0 on a menu slot index, not an inventory index.
	 */
	private static void quickMove(ServerPlayer player, int slot) {
		player.containerMenu.clicked(slot, 0, ContainerInput.QUICK_MOVE, player);
	}

	@Test
	void everyBackpackOpensItsMenuWithItsSizeAndQuickMoveBoundary() throws Exception {
		// A fresh player per backpack, so the inventory starts empty each time.
		for (Host.Backpack backpack : Host.backpacks()) {
			ServerPlayer player = Host.join();
			Host.use(player, backpack.item(), InteractionHand.MAIN_HAND);
			AbstractContainerMenu menu = player.containerMenu;
			assertSame(backpack.type(), menu.getType(), backpack.name());
			// Every menu adds the player's 36 slots after the backpack's own; for copper that is
			// 36 + 36 = 72.
			assertEquals(backpack.slots() + 36, menu.slots.size(), backpack.name());
			int n = backpack.slots();
			// Inventory slot 9 is shown at menu index n, the first slot after the backpack's own.
			player.getInventory().setItem(9, new ItemStack(TEST, 3));
			quickMove(player, n);
			assertEquals(3, menu.slots.get(0).getItem().getCount(), backpack.name() + ": main inventory into the backpack");
			// From the backpack, the 3 items land in inventory slot 8, the far end of the hotbar,
			// not in slot 0.
			quickMove(player, 0);
			assertEquals(3, player.getInventory().getItem(8).getCount(), backpack.name() + ": backpack to the hotbar end");
		}
	}

	@Test
	void shiftClickMovesBetweenBackpackAndPlayer() throws Exception {
		ServerPlayer player = Host.join();
		Host.use(player, BLUEBACKPACK, InteractionHand.MAIN_HAND);
		AbstractContainerMenu menu = player.containerMenu;
		// 70 exceeds one stack so the overflow trace is visible: slot 8 goes from 60 to 64 (4
		// used), slot 7 takes 64, and the last 2 go to slot 6.
		menu.slots.get(5).set(new ItemStack(TEST, 70));
		player.getInventory().setItem(8, new ItemStack(TEST, 60));
		quickMove(player, 5);
		assertEquals(64, player.getInventory().getItem(8).getCount(), "tops up the last hotbar stack first");
		assertEquals(64, player.getInventory().getItem(7).getCount());
		assertEquals(2, player.getInventory().getItem(6).getCount());
		assertFalse(menu.slots.get(5).hasItem());

		// For the 27-slot blue menu, inventory slot 20 sits at menu index 27 + (20 - 9) = 38.
		player.getInventory().setItem(20, new ItemStack(TEST, 5));
		quickMove(player, 27 + 11);
		assertEquals(5, menu.slots.get(0).getItem().getCount());
	}

	@Test
	void shiftClickSwapsMainInventoryAndHotbarWhenTheBackpackIsFull() throws Exception {
		ServerPlayer player = Host.join();
		Host.use(player, BLUEBACKPACK, InteractionHand.MAIN_HAND);
		AbstractContainerMenu menu = player.containerMenu;
		// Filling every backpack slot leaves no room inside, which switches shift-click to the
		// inventory-to-hotbar swap.
		for (int i = 0; i < 27; i++)
			menu.slots.get(i).set(new ItemStack(GREY));
		player.getInventory().setItem(9, new ItemStack(TEST, 4));
		quickMove(player, 27);
		assertEquals(4, player.getInventory().getItem(8).getCount(), "main inventory to the hotbar end");
		// Menu index 62 is 54 + 8, hotbar slot 8, which goes to inventory slot 9, the start of the
		// main inventory.
		quickMove(player, 54 + 8);
		assertEquals(4, player.getInventory().getItem(9).getCount(), "hotbar to the main inventory start");
	}

	@Test
	void theBoundBackpackNeverMovesIn() throws Exception {
		ServerPlayer player = Host.join();
		ItemStack backpack = Host.use(player, BLUEBACKPACK, InteractionHand.MAIN_HAND);
		// Menu index 54 is hotbar slot 0, which holds the bound backpack; the quick move leaves it
		// where it is and backpack slot 0 empty.
		quickMove(player, 54);
		assertSame(backpack, player.getMainHandItem());
		assertFalse(player.containerMenu.slots.get(0).hasItem());

		// A SWAP button is a hotbar index. Swapping the backpack's own slot with hotbar 3 still
		// leaves it in the hand.
		player.containerMenu.clicked(54, 3, ContainerInput.SWAP, player);
		assertSame(backpack, player.getMainHandItem());
		player.containerMenu.slots.get(2).set(new ItemStack(TEST, 6));
		// Button 0 would swap backpack slot 2 with hotbar slot 0, where the bound backpack sits.
		// The swap is refused, so both stay put.
		player.containerMenu.clicked(2, 0, ContainerInput.SWAP, player);
		assertSame(backpack, player.getMainHandItem());
		assertEquals(6, player.containerMenu.slots.get(2).getItem().getCount());
	}

	@Test
	void otherNumberKeySwapsGoThrough() throws Exception {
		ServerPlayer player = Host.join();
		Host.use(player, BLUEBACKPACK, InteractionHand.MAIN_HAND);
		player.containerMenu.slots.get(2).set(new ItemStack(TEST, 6));
		player.getInventory().setItem(4, new ItemStack(GREY));
		// Button 4 swaps backpack slot 2 with hotbar slot 4, which does not hold the bound stack,
		// so the 6 items and the GREY stack trade places.
		player.containerMenu.clicked(2, 4, ContainerInput.SWAP, player);
		assertEquals(6, player.getInventory().getItem(4).getCount());
		assertSame(GREY, player.containerMenu.slots.get(2).getItem().getItem());
	}

	@Test
	void theMenuClosesOnceTheBoundStackLeavesItsHand() throws Exception {
		ServerPlayer player = Host.join();
		ItemStack backpack = Host.use(player, BLUEBACKPACK, InteractionHand.OFF_HAND);
		// Ticking while the stack is still in the off hand keeps the menu open.
		player.tick();
		assertNotNull(player.containerMenu);
		// The same stack is still in the inventory, just no longer in the off hand it was opened
		// from. The next tick closes the menu on the server and, through the client, on the client
		// side too.
		player.getInventory().setItem(0, backpack);
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		player.tick();
		assertNull(player.containerMenu);
		assertNull(player.client.screen);
		assertNull(player.client.player.containerMenu);
	}

	@Test
	void withoutExactlyOneHandByteTheContainerDecides() throws Exception {
		Player player = Host.join();
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BLUEBACKPACK));
		Inventory inventory = player.getInventory();
		// This container always reports invalid, so a true result can only come from the menu's
		// own check of the held backpack.
		SimpleContainer closed = new SimpleContainer(27) {
			@Override
			public boolean stillValid(Player player) {
				return false;
			}
		};
		// The buffer holds a block position followed by 0, 1 or 2 zero bytes. Only exactly one
		// trailing byte makes the menu valid despite the container.
		for (int trailing = 0; trailing <= 2; trailing++) {
			FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(new BlockPos(1, 2, 3));
			for (int i = 0; i < trailing; i++)
				buffer.writeByte(0);
			assertEquals(trailing == 1, new BlueGUIMenu(1, inventory, closed, buffer).stillValid(player), trailing + " trailing bytes");
		}
	}
}

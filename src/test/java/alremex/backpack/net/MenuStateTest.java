/*
 * Checks the menu-state map that backpack menus share through MenuAccessor. Values set on one side
 * reach the other side's menu under the key "id:name" and keep their Java type. Updates travel
 * both from server to client and from client to server. New keys are refused once 109 exist, while
 * existing keys can still change.
 */
package alremex.backpack.net;

import static alremex.backpack.net.init.AlremexBackpackModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import alremex.backpack.net.init.AlremexBackpackModMenus.MenuAccessor;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

class MenuStateTest {
	@Test
	void serverStateReachesTheClientsMenuAsTheSameKind() throws Exception {
		ServerPlayer player = Host.join();
		Host.use(player, IRON_BACKPACK, InteractionHand.MAIN_HAND);
		MenuAccessor server = (MenuAccessor) player.containerMenu;
		MenuAccessor client = (MenuAccessor) player.client.player.containerMenu;
		// String, Boolean, Integer and Double values; assertEquals uses equals, so a value turned
		// into another numeric type would fail.
		for (Object value : List.of("open", true, 5, 2.5)) {
			server.sendMenuStateUpdate(player, 2, "slot", value, false);
			// On the server, the entry for id 2 and name "slot" is stored under "2:slot".
			assertEquals(value, server.getMenuState().get("2:slot"));
			assertEquals(value, client.getMenuState(2, "slot", null));
		}
	}

	@Test
	void clientStateReachesTheServersMenu() throws Exception {
		ServerPlayer player = Host.join();
		Host.use(player, NETHERITE_BACKPACK, InteractionHand.MAIN_HAND);
		Player clientPlayer = player.client.player;
		((MenuAccessor) clientPlayer.containerMenu).sendMenuStateUpdate(clientPlayer, 1, "count", 7, true);
		assertEquals(7, ((MenuAccessor) player.containerMenu).getMenuState(1, "count", 0));
	}

	@Test
	void newKeysAreRefusedPastTheCapAndMissingKeysFallBack() throws Exception {
		ServerPlayer player = Host.join();
		Host.use(player, DIAMOND_BACKPACK, InteractionHand.MAIN_HAND);
		MenuAccessor server = (MenuAccessor) player.containerMenu;
		MenuAccessor client = (MenuAccessor) player.client.player.containerMenu;
		// This sends 110 keys, k0 to k109. Only 109 are kept on either side, so k109 is refused
		// and the lookup falls back to its default.
		for (int i = 0; i <= 109; i++)
			server.sendMenuStateUpdate(player, 0, "k" + i, i, false);
		assertEquals(109, server.getMenuState().size());
		assertEquals(109, client.getMenuState().size());
		assertEquals("none", client.getMenuState(0, "k109", "none"));
		// At the cap, k3 already exists, so its update from 3 to 30 still goes through.
		server.sendMenuStateUpdate(player, 0, "k3", 30, false);
		assertEquals(30, client.getMenuState(0, "k3", 0));
	}
}

package alremex.backpack.net;

import static alremex.backpack.net.init.AlremexBackpackModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import alremex.backpack.net.init.AlremexBackpackModMenus.MenuAccessor;

import org.junit.jupiter.api.Test;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

/**
 * Runs in a JVM of its own, where the host starts as a dedicated server: the client entrypoint never runs.
 */
class DedicatedServerTest {
	@Test
	void serverSendsMenuStateWithoutTheClientEntrypoint() throws Exception {
		Launcher.start(EnvType.SERVER);
		ServerPlayer player = new ServerPlayer(new Level(false), Minecraft.getInstance());
		Host.use(player, PINKBACKPACK, InteractionHand.MAIN_HAND);
		MenuAccessor menu = (MenuAccessor) player.containerMenu;
		menu.sendMenuStateUpdate(player, 2, "slot", 5, false);
		assertEquals(5, menu.getMenuState(2, "slot", 0));
	}
}

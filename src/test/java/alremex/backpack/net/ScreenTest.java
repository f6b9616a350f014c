/*
 * Renders each backpack's screen into a recording GuiGraphics and checks its first three draws in
 * order: the texture at its size centred on the 480x270 screen, the title, and the inventory
 * label. It also checks that the tab and all items show English names rather than raw keys.
 */
package alremex.backpack.net;

import static org.junit.jupiter.api.Assertions.*;

import alremex.backpack.net.init.AlremexBackpackModItems;
import alremex.backpack.net.init.AlremexBackpackModTabs;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

class ScreenTest {
	@Test
	void eachBackpackScreenDrawsItsTextureAtItsSizeWithTitleAndInventoryLabel() throws Exception {
		for (Host.Backpack backpack : Host.backpacks()) {
			ServerPlayer player = Host.join();
			Host.use(player, backpack.item(), InteractionHand.MAIN_HAND);
			GuiGraphics graphics = new GuiGraphics();
			// The drawn list records each draw as text, in the order the screen issues them.
			player.client.screen.render(graphics, 0, 0, 0);
			// The 480x270 size comes from Minecraft.setScreen. For gold (200x256): left = (480 -
			// 200) / 2 = 140 and top = (270 - 256) / 2 = 7.
			int left = (480 - backpack.width()) / 2;
			int top = (270 - backpack.height()) / 2;
			assertEquals("alremex_backpack:textures/screens/" + backpack.name() + ".png " + backpack.width() + "x" + backpack.height() + " at " + left + "," + top,
					graphics.drawn.get(0));
			assertEquals(new ItemStack(backpack.item()).getHoverName().getString() + " at " + (left + 8) + "," + (top + 6), graphics.drawn.get(1));
			// For gold, the label lands at x = 140 + (200 - 176) / 2 + 8 = 160 and y = 7 + 256 -
			// 94 = 169.
			assertEquals("container.inventory at " + (left + (backpack.width() - 176) / 2 + 8) + "," + (top + backpack.height() - 94), graphics.drawn.get(2));
		}
	}

	@Test
	void itemsAndTheTabHaveEnglishNames() throws Exception {
		Host.join();
		assertEquals("Backpacks", BuiltInRegistries.CREATIVE_MODE_TAB.getValue(AlremexBackpackModTabs.TAB_KELKABACKPACKS).getDisplayName().getString());
		assertEquals("Light Grey Backpack", new ItemStack(AlremexBackpackModItems.LIGHTGREYBACKPACK).getHoverName().getString());
		// A name starting with "item." would be an untranslated key.
		for (var id : BuiltInRegistries.ITEM.keySet())
			assertFalse(new ItemStack(BuiltInRegistries.ITEM.getValue(id)).getHoverName().getString().startsWith("item."), id.toString());
	}
}

package alremex.backpack.net.client.gui;

import alremex.backpack.net.init.AlremexBackpackModScreens;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * The screen of every backpack menu: its texture at the GUI size, the title and the inventory
 * label. It has no widgets that show menu state.
 */
@Environment(EnvType.CLIENT)
public class BackpackScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> implements AlremexBackpackModScreens.FabricScreenAccessor {
	private final Identifier texture;

	public BackpackScreen(T container, Inventory inventory, Component text, Identifier texture, int width, int height) {
		super(container, inventory, text);
		this.texture = texture;
		this.imageWidth = width;
		this.imageHeight = height;
		// The player's rows sit centred, 12 pixels below the label.
		this.inventoryLabelX = (width - 176) / 2 + 8;
		this.inventoryLabelY = height - 94;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}
}

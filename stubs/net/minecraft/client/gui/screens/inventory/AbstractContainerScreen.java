// Stand-in for Minecraft's container screen: centres the GUI, draws the background, then the title
// and the inventory label.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected final Component playerInventoryTitle;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;
	protected int titleLabelX = 8;
	protected int titleLabelY = 6;
	protected int inventoryLabelX = 8;
	protected int inventoryLabelY;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = Component.translatable("container.inventory");
		this.inventoryLabelY = this.imageHeight - 94;
	}

	public T getMenu() {
		return menu;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Draws only the background and the labels; Minecraft also draws slots, items and
		// tooltips.
		renderBg(guiGraphics, partialTick, mouseX, mouseY);
		renderLabels(guiGraphics, mouseX, mouseY);
	}

	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(title, leftPos + titleLabelX, topPos + titleLabelY);
		guiGraphics.drawString(playerInventoryTitle, leftPos + inventoryLabelX, topPos + inventoryLabelY);
	}
}

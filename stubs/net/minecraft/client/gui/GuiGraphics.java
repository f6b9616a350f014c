// Stand-in for Minecraft's GUI drawing: checks each texture on the classpath and records what is
// drawn, in order, instead of rendering it.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	/**
	 * Records the call instead of drawing, and throws on a missing texture or one smaller than the
	 * region, where Minecraft draws its placeholder texture.
	 */
	public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		BufferedImage image;
		try (InputStream in = GuiGraphics.class.getResourceAsStream("/assets/" + texture.getNamespace() + "/" + texture.getPath())) {
			if (in == null)
				throw new IllegalStateException("Missing texture " + texture);
			image = ImageIO.read(in);
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable texture " + texture, e);
		}
		if (image.getWidth() < u + width || image.getHeight() < v + height)
			throw new IllegalStateException("Texture " + texture + " is smaller than " + width + "x" + height);
		drawn.add(texture + " " + width + "x" + height + " at " + x + "," + y);
	}

	public void drawString(Component text, int x, int y) {
		drawn.add(text.getString() + " at " + x + "," + y);
	}
}

// Stand-in for Minecraft's item: its id-based name, its stack size and what using it does.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
	private final String descriptionId;
	private final int maxStackSize;

	public Item(Properties properties) {
		Identifier id = properties.id.identifier();
		this.descriptionId = "item." + id.getNamespace() + "." + id.getPath();
		this.maxStackSize = properties.maxStackSize;
	}

	public int getDefaultMaxStackSize() {
		return maxStackSize;
	}

	public Component getName(ItemStack stack) {
		return Component.translatable(descriptionId);
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Always passes here; Minecraft's base item first tries eating, drinking or equipping the
		// stack through its components.
		return InteractionResult.PASS;
	}

	public static class Properties {
		private ResourceKey<Item> id;
		private int maxStackSize = 64;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
	}
}

package alremex.backpack.net.item;

import io.netty.buffer.Unpooled;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;

/**
 * A backpack stacks to 1. Used on the server, it opens its menu over a container of its slot
 * count that holds the used stack's own contents.
 */
public class BackpackItem extends Item {
	private final int slots;
	private final MenuFactory menu;

	/**
	 * The menu is built through its container-and-buffer constructor, such as GreyGUIMenu::new.
	 */
	public BackpackItem(Item.Properties properties, int slots, MenuFactory menu) {
		super(properties.stacksTo(1));
		this.slots = slots;
		this.menu = menu;
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		if (entity instanceof ServerPlayer serverPlayer) {
			serverPlayer.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return itemstack.getHoverName();
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The position, then one hand byte, binds the menu to the stack in that hand.
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					packetBuffer.writeBlockPos(entity.blockPosition());
					packetBuffer.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
					return menu.create(id, inventory, contents(itemstack), packetBuffer);
				}
			});
		}
		return InteractionResult.SUCCESS;
	}

	/**
	 * Reads the stack's contents into a container and writes them back on every change.
	 */
	private Container contents(ItemStack itemstack) {
		SimpleContainer container = new SimpleContainer(slots);
		itemstack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(container.getItems());
		container.addListener(changed -> itemstack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(container.getItems())));
		return container;
	}

	public interface MenuFactory {
		AbstractContainerMenu create(int id, Inventory inv, Container container, FriendlyByteBuf extraData);
	}
}

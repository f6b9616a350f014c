/*
 * Carries one keyed menu-state value between client and server. STREAM_CODEC writes the element
 * type, the name, a kind byte and the value, and reads them back in that same order. Each side's
 * handler stores the value in the open menu's state map under "elementType:name", and the client
 * handler also passes it on to the open screen.
 */
package alremex.backpack.net.network;

import alremex.backpack.net.init.AlremexBackpackModMenus;
import alremex.backpack.net.init.AlremexBackpackModScreens;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

/**
 * One menu-state value, sent either way. The codec writes the value's kind first, so a String,
 * Boolean, Integer or Double arrives as the same type.
 */
public record MenuStateUpdateMessage(int elementType, String name, Object elementState) implements CustomPacketPayload {
	public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("alremex_backpack", "menu_state_update"));
	/**
	 * Any other state type, including null, which matches no instanceof, makes encoding throw
	 * IllegalArgumentException.
	 */
	public static final StreamCodec<FriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of((FriendlyByteBuf buffer, MenuStateUpdateMessage message) -> {
		buffer.writeInt(message.elementType);
		buffer.writeUtf(message.name);
		if (message.elementState instanceof String stringState) {
			buffer.writeByte(0);
			buffer.writeUtf(stringState);
		} else if (message.elementState instanceof Boolean booleanState) {
			buffer.writeByte(1);
			buffer.writeBoolean(booleanState);
		} else if (message.elementState instanceof Integer integerState) {
			buffer.writeByte(2);
			buffer.writeInt(integerState);
		} else if (message.elementState instanceof Double doubleState) {
			buffer.writeByte(3);
			buffer.writeDouble(doubleState);
		} else {
			throw new IllegalArgumentException("Unsupported menu state " + message.elementState);
		}
	}, (FriendlyByteBuf buffer) -> {
		int elementType = buffer.readInt();
		String name = buffer.readUtf();
		// Tags 0 to 2 select String, Boolean and Integer, and every other tag, not only 3, is read
		// as a double, so these tags must match the writer above.
		Object elementState = switch (buffer.readByte()) {
			case 0 -> buffer.readUtf();
			case 1 -> buffer.readBoolean();
			case 2 -> buffer.readInt();
			default -> buffer.readDouble();
		};
		return new MenuStateUpdateMessage(elementType, name, elementState);
	});

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	/**
	 * Server side: stores the value in the sender's open menu.
	 */
	public static void handleMenuState(final MenuStateUpdateMessage message, final ServerPlayNetworking.Context context) {
		// Type 2 with name "count" gives key "2:count". Nothing is stored if the open menu is not
		// a MenuAccessor, and the colour menus' maps refuse new keys once they hold 28.
		if (context.player().containerMenu instanceof AlremexBackpackModMenus.MenuAccessor menu)
			menu.getMenuState().put(message.elementType + ":" + message.name, message.elementState);
	}

	/**
	 * Client side: stores the value in the open menu and passes it to the open screen.
	 */
	public static void handleClientMenuState(final MenuStateUpdateMessage message, final ClientPlayNetworking.Context context) {
		Player player = context.player();
		if (player.containerMenu instanceof AlremexBackpackModMenus.MenuAccessor menu)
			menu.getMenuState().put(message.elementType + ":" + message.name, message.elementState);
		// This check does not depend on the menu check, so an open FabricScreenAccessor screen
		// gets the value whether or not a menu stored it.
		if (Minecraft.getInstance().screen instanceof AlremexBackpackModScreens.FabricScreenAccessor accessor)
			accessor.updateMenuState(message.elementType, message.name, message.elementState);
	}
}

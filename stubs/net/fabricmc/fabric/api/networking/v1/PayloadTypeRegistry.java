// Stand-in for Fabric API's payload type registry: keeps each payload type's codec, one registry
// a direction, and carries a payload across the in-process connection as bytes.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry();
	private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry();
	private final Map<Identifier, StreamCodec<? super FriendlyByteBuf, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry serverboundPlay() {
		return SERVERBOUND;
	}

	public static PayloadTypeRegistry clientboundPlay() {
		return CLIENTBOUND;
	}

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
		if (codecs.putIfAbsent(type.id(), codec) != null)
			throw new IllegalArgumentException("Payload type already registered: " + type.id());
	}

	/**
	 * Encodes the payload with its registered codec and returns the copy decoded from those bytes.
	 */
	@SuppressWarnings("unchecked")
	public CustomPacketPayload transfer(CustomPacketPayload payload) {
		var codec = (StreamCodec<FriendlyByteBuf, CustomPacketPayload>) codecs.get(payload.type().id());
		if (codec == null)
			throw new IllegalArgumentException("Unregistered payload type: " + payload.type().id());
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		codec.encode(buffer, payload);
		return codec.decode(buffer);
	}
}

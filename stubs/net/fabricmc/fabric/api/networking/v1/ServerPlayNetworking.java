// Stand-in for Fabric API's server networking over the stand-in host's one in-process connection.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type.id(), handler) == null;
	}

	public static Set<Identifier> getGlobalReceivers() {
		return Set.copyOf(RECEIVERS.keySet());
	}

	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		ClientPlayNetworking.receive(player.client, PayloadTypeRegistry.clientboundPlay().transfer(payload));
	}

	/**
	 * The server end of the connection: hands a payload that came from the client to its receiver.
	 */
	@SuppressWarnings("unchecked")
	public static void receive(ServerPlayer player, CustomPacketPayload payload) {
		var handler = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type().id());
		if (handler != null)
			handler.receive(payload, new Context(player));
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	public record Context(ServerPlayer player) {
	}
}

// Stand-in for Fabric API's client networking over the stand-in host's one in-process connection.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public final class ClientPlayNetworking {
	private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type.id(), handler) == null;
	}

	public static Set<Identifier> getGlobalReceivers() {
		return Set.copyOf(RECEIVERS.keySet());
	}

	public static void send(CustomPacketPayload payload) {
		Minecraft client = Minecraft.getInstance();
		// Here the payload reaches the server's receiver at once, on the calling thread. Fabric
		// instead sends it over the connection, and its handler runs later on the server thread.
		ServerPlayNetworking.receive(client.server, PayloadTypeRegistry.serverboundPlay().transfer(payload));
	}

	/**
	 * The client end of the connection: hands a payload that came from the server to its receiver.
	 */
	@SuppressWarnings("unchecked")
	public static void receive(Minecraft client, CustomPacketPayload payload) {
		var handler = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type().id());
		if (handler != null)
			handler.receive(payload, new Context(client.player));
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	public record Context(Player player) {
	}
}

// Stand-in (stubs/) for Fabric API's server networking: the one client here is reached in the same process, yet
// every payload goes through its registered codec as bytes.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    public static boolean canSend(ServerPlayer player, Identifier id) {
        return ClientPlayNetworking.getGlobalReceivers().contains(id);
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        transfer(payload.type(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void transfer(CustomPacketPayload.Type<T> type, CustomPacketPayload payload) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = PayloadTypeRegistry.clientboundPlay().codec(type);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buf, (T) payload);
        ClientPlayNetworking.deliver(type, codec.decode(buf));
    }
}

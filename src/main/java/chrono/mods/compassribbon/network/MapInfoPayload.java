/*
 * Network payload carrying one MapInfo, encoded by delegating to MapInfo's own codec.
 */
package chrono.mods.compassribbon.network;

import chrono.mods.compassribbon.helpers.MapInfo;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record MapInfoPayload(MapInfo mapInfo) implements CustomPacketPayload {
    public static final StreamCodec<RegistryFriendlyByteBuf, MapInfoPayload> STREAM_CODEC = StreamCodec.composite(
      MapInfo.STREAM_CODEC, MapInfoPayload::mapInfo,
  MapInfoPayload::new
    );
    /**
     * Uses the server handler's map_info id, so the registration, the canSend check and the client
     * receiver all refer to one channel.
     */
    public static final Type<MapInfoPayload> TYPE = new Type<>(ServerNetworkHandler.MAP_INFO);
    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}

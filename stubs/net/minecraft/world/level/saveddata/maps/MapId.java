// Stand-in (stubs/) for Minecraft 26.1's MapId, written as a VarInt.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record MapId(int id) {
    public static final StreamCodec<FriendlyByteBuf, MapId> STREAM_CODEC = StreamCodec.of((buf, mapId) -> buf.writeVarInt(mapId.id()), buf -> new MapId(buf.readVarInt()));
}

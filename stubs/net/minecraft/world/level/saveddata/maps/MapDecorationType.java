// Stand-in (stubs/) for Minecraft 26.1's MapDecorationType; a holder is written by its index in MapDecorationTypes.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record MapDecorationType(Identifier assetId) {
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<MapDecorationType>> STREAM_CODEC = StreamCodec.of(
        (buf, type) -> buf.writeVarInt(MapDecorationTypes.REGISTRY.indexOf(type)),
        buf -> MapDecorationTypes.REGISTRY.get(buf.readVarInt()));
}

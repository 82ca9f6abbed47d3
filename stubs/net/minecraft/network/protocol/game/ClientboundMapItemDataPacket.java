// Stand-in (stubs/) for Minecraft 26.1's map update packet; it carries no colours or decorations here.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.saveddata.maps.MapId;

public record ClientboundMapItemDataPacket(MapId mapId, byte scale) implements Packet<Object> {
}

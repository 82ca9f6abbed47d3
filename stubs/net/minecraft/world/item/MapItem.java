// Stand-in (stubs/) for Minecraft 26.1's MapItem. Its update packet is built whenever the map has data; the game
// would also paint colours and decorations into it.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundMapItemDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class MapItem extends Item {
    public static MapItemSavedData getSavedData(MapId mapId, Level level) {
        return level.getMapData(mapId);
    }

    public Packet<?> getUpdatePacket(ItemStack stack, Level level, Player player) {
        MapId mapId = stack.get(DataComponents.MAP_ID);
        MapItemSavedData data = mapId == null ? null : getSavedData(mapId, level);
        return data == null ? null : new ClientboundMapItemDataPacket(mapId, data.scale);
    }
}

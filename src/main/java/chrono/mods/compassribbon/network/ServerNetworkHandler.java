/*
 * Sends map info to a player only when it differs from the last copy recorded for them. A table
 * keyed by player UUID and map id holds those copies. onMapUpdate compares, stores and sends, and
 * disconnect drops the player's row so a rejoin resends everything. init must register the codec
 * before any send.
 */
package chrono.mods.compassribbon.network;

import chrono.mods.compassribbon.CompassRibbon;
import chrono.mods.compassribbon.helpers.MapInfo;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.maps.MapId;

import org.jspecify.annotations.Nullable;

public class ServerNetworkHandler {
    public static final Identifier MAP_INFO = Identifier.fromNamespaceAndPath("cr-compass-ribbon", "map_info");

    private static final Table<UUID, MapId, MapInfo> playerMapInfo = HashBasedTable.create();

    public static void init() {
        PayloadTypeRegistry.clientboundPlay().register(MapInfoPayload.TYPE, MapInfoPayload.STREAM_CODEC);
    }

    public static void onMapUpdate(ServerPlayer player, @Nullable MapInfo mapInfo) {
        if (mapInfo == null) return;

        // Check if the data changed or not
        if (mapInfo.equals(playerMapInfo.get(player.getUUID(), mapInfo.getMapId()))) return;

        // If changed, save the data for the player and propagate it on network
        playerMapInfo.put(player.getUUID(), mapInfo.getMapId(), mapInfo);
        CompassRibbon.LOGGER.debug("Server map update: {}", mapInfo);
        // The copy is stored even when not sent, so a client without the channel is not retried
        // for unchanged data.
        if (ServerPlayNetworking.canSend(player, MAP_INFO)) sendMapInfo(player, mapInfo);
    }

    public static void onPlayerDisconnect(ServerPlayer player) {
        CompassRibbon.LOGGER.debug("Player disconnected: {}", player);
        playerMapInfo.row(player.getUUID()).clear();
    }

    private static void sendMapInfo(ServerPlayer player, MapInfo mapInfo) {
        ServerPlayNetworking.send(player, new MapInfoPayload(mapInfo));
    }
}

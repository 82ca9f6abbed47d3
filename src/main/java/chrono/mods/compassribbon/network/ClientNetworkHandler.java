/*
 * Caches map info received from the server, keyed by map id, and records when it last changed. The
 * receiver hands each payload to the game thread, which stores it and stamps the time. getMapInfo
 * reads the cache, and recentChange drives a blink for five seconds after a change.
 */
package chrono.mods.compassribbon.network;

import chrono.mods.compassribbon.CompassRibbonClient;
import chrono.mods.compassribbon.helpers.MapInfo;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.util.Util;
import net.minecraft.world.level.saveddata.maps.MapId;

public class ClientNetworkHandler {

    private static final Map<MapId, MapInfo> mapsInfo = new HashMap<>();
    private static long lastChangeTime = 0;

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(MapInfoPayload.TYPE, ClientNetworkHandler::updateMapInfo);
    }

    public static void clearMaps() {
        mapsInfo.clear();
        CompassRibbonClient.LOGGER.debug("Client maps cleared");
    }

    public static MapInfo getMapInfo(MapId mapId) {
        // Returns null for a map id that has not been received or was cleared.
        return mapsInfo.get(mapId);
    }

    public static void updateLastChangeTime() {
        lastChangeTime = Util.getMillis();
    }

    public static boolean recentChange() {
        long diff = Util.getMillis() - lastChangeTime;
        // True in the first half of each second for five seconds. For example, diff 1200 gives
        // 200, which is true; 1700 gives 700, which is false; 5000 or more is false. The initial 0
        // makes it false at start.
        return (diff < 5000) && (diff % 1000) < 500;
    }

    private static void updateMapInfo(MapInfoPayload payload, ClientPlayNetworking.Context context) {
        // Put all the handling to the game thread
        MapInfo mapInfo = payload.mapInfo();
        context.client().execute(() -> {
            mapsInfo.put(mapInfo.getMapId(), mapInfo);
            updateLastChangeTime();
            CompassRibbonClient.LOGGER.debug("Client map update: {}", mapInfo);
        });
    }
}

// Stand-in (stubs/) for Minecraft 26.1's Level: only its store of map data, by map id.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "overworld"));

    private final Map<MapId, MapItemSavedData> maps = new HashMap<>();

    public MapItemSavedData getMapData(MapId mapId) {
        return this.maps.get(mapId);
    }

    public void setMapData(MapId mapId, MapItemSavedData data) {
        this.maps.put(mapId, data);
    }
}

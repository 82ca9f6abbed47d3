// Stand-in (stubs/) for Minecraft 26.1's MapItemSavedData. Mixin can't apply the mod's accessor here, so this
// class implements MapItemSavedDataAccessor itself with plain getters of its fields, as the applied mixin would.
package net.minecraft.world.level.saveddata.maps;

import chrono.mods.compassribbon.mixin.server.MapItemSavedDataAccessor;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class MapItemSavedData implements MapItemSavedDataAccessor {
    public final int centerX;
    public final int centerZ;
    public final ResourceKey<Level> dimension;
    public final byte scale;
    private final boolean trackingPosition;
    private final boolean unlimitedTracking;
    /**
     * Insertion order is kept here, while the game keeps its markers in a HashMap, whose iteration
     * order is not insertion order.
     */
    private final Map<String, MapBanner> bannerMarkers = new LinkedHashMap<>();
    private final Map<String, MapFrame> frameMarkers = new LinkedHashMap<>();

    public MapItemSavedData(int centerX, int centerZ, byte scale, boolean trackingPosition, boolean unlimitedTracking, ResourceKey<Level> dimension) {
        this.centerX = centerX;
        this.centerZ = centerZ;
        this.scale = scale;
        this.trackingPosition = trackingPosition;
        this.unlimitedTracking = unlimitedTracking;
        this.dimension = dimension;
    }

    @Override
    public Map<String, MapBanner> cr$getBannerMarkers() {
        return this.bannerMarkers;
    }

    @Override
    public Map<String, MapFrame> cr$getFrameMarkers() {
        return this.frameMarkers;
    }

    @Override
    public boolean cr$getTrackingPosition() {
        return this.trackingPosition;
    }

    @Override
    public boolean cr$getUnlimitedTracking() {
        return this.unlimitedTracking;
    }
}

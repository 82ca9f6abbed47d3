/*
 * Mixin accessor exposing private fields of map saved data: the banner and frame marker maps,
 * keyed by string, and two flags that control position tracking.
 */
package chrono.mods.compassribbon.mixin.server;

import java.util.Map;

import net.minecraft.world.level.saveddata.maps.MapBanner;
import net.minecraft.world.level.saveddata.maps.MapFrame;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MapItemSavedData.class)
public interface MapItemSavedDataAccessor {
    /**
     * Each accessor's string must match the target field name exactly, or the mixin fails to
     * apply.
     */
    @Accessor("bannerMarkers")
    Map<String, MapBanner> cr$getBannerMarkers();

    @Accessor("frameMarkers")
    Map<String, MapFrame> cr$getFrameMarkers();

    @Accessor("trackingPosition")
    boolean cr$getTrackingPosition();

    @Accessor("unlimitedTracking")
    boolean cr$getUnlimitedTracking();
}

/*
 * Tests map markers from three angles: which markers a MapInfo shows for a viewer's position, what
 * distance, pitch and yaw a RibbonMapMarker derives, and how markers order. A marker is measured
 * from the center of its block, so the frame at 3/62/4 sits at 3.5/62.5/4.5. For a scale-1 map,
 * the helper sets tracking and unlimited tracking, places the viewer, and counts the markers
 * shown.
 */
package chrono.mods.compassribbon.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class MapMarkersTest {
    private static final MapMarker FRAME = new MapMarker(3, 62, 4, MapDecorationTypes.FRAME);

    private static int markersSeenFrom(boolean tracking, boolean unlimited, double x, double z) {
        // Scale 1: 640 blocks from the center at (100, -100) on either axis.
        MapInfo info = new MapInfo(new MapId(1), Level.OVERWORLD.identifier(), 100, -100, (byte) 1, tracking, unlimited, List.of(FRAME));
        return info.getMarkers(new Vec3(x, 64, z)).size();
    }

    @Test
    void markersAreSeenWithinTheTrackingRange() {
        // 740/500 is 640 and 600 blocks from the center 100/-100, inside on both axes. -541 on x
        // and 541 on z are 641 away, just outside.
        assertEquals(1, markersSeenFrom(true, false, 740, 500));
        assertEquals(0, markersSeenFrom(true, false, -541, -100));
        assertEquals(0, markersSeenFrom(true, false, 100, 541));
        assertEquals(1, markersSeenFrom(true, true, 100_000, 100_000));
        // Without tracking, no marker is shown, even at the map's center.
        assertEquals(0, markersSeenFrom(false, true, 100, -100));
    }

    @Test
    void ribbonMarkerGivesDistancePitchAndYawFromTheViewer() {
        Vec3 viewer = new Vec3(0.5, 60.5, 0.5);
        // 5 blocks away and 2 up: the pitch takes 8 blocks as the distance.
        RibbonMapMarker near = new RibbonMapMarker(viewer, 200.0, FRAME, 640.0);
        // Across the ground the frame is 3 and 4 blocks away, so the distance is 5.
        assertEquals(5.0, near.getDistance(), 1e-9);
        assertEquals(-Math.toDegrees(Math.atan2(2, 8)), near.getPitch(), 1e-9);
        // -200 - 36.87 (that is, atan2(3, 4)) = -236.87 is expected here as 123.13, 360 higher,
        // while the far marker's -36.87 below is expected as it is.
        assertEquals(360.0 - 200.0 - Math.toDegrees(Math.atan2(3, 4)), near.getYaw(), 1e-9);

        RibbonMapMarker far = new RibbonMapMarker(viewer, 0.0, new MapMarker(30, 100, 40, MapDecorationTypes.RED_X), 0.0);
        assertEquals(50.0, far.getDistance(), 1e-9);
        // 40 up over a distance of 50: 50 is above 8, so the real distance is used for the pitch.
        assertEquals(-Math.toDegrees(Math.atan2(40, 50)), far.getPitch(), 1e-9);
        assertEquals(-Math.toDegrees(Math.atan2(30, 40)), far.getYaw(), 1e-9);
    }

    @Test
    void markersSortByTypeThenPositionButNotByName() {
        MapMarker named = new MapMarker(3, 62, 4, MapDecorationTypes.FRAME, "Door");
        assertEquals(0, FRAME.compareTo(named));
        // compareTo ignores the name, but equals does not, so the two markers sort together yet
        // are not equal.
        assertNotEquals(FRAME, named);
        // Type ranks first: a FRAME sorts before a RED_X even with a larger x.
        assertTrue(new MapMarker(9, 0, 0, MapDecorationTypes.FRAME).compareTo(new MapMarker(0, 0, 0, MapDecorationTypes.RED_X)) < 0);
        // When type and x match, y decides (5 before 6) before z is looked at.
        assertTrue(new MapMarker(0, 5, 9, MapDecorationTypes.FRAME).compareTo(new MapMarker(0, 6, 0, MapDecorationTypes.FRAME)) < 0);
    }
}

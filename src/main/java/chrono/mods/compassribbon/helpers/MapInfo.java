/*
 * Snapshots a filled map's saved data into a comparable value that STREAM_CODEC can send over the
 * network. fromItemStack gathers the center, scale, tracking flags and a sorted marker list from
 * banners, item frames and the stack's own decorations; getMarkers then hands those markers out
 * only when the viewer is in range of the map. Because markers are sorted before construction and
 * equals compares the list in order, two snapshots of unchanged map data compare equal, and
 * toNetwork and fromNetwork must write and read fields in the same order.
 */
package chrono.mods.compassribbon.helpers;

import chrono.mods.compassribbon.mixin.server.MapItemSavedDataAccessor;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.component.MapDecorations;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapBanner;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.saveddata.maps.MapFrame;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class MapInfo {

  public static final StreamCodec<RegistryFriendlyByteBuf, MapInfo> STREAM_CODEC = StreamCodec.ofMember(MapInfo::toNetwork, MapInfo::fromNetwork);

  private final MapId mapId;
  private final Identifier dimension;
  private final int x;
  private final int z;
  private final byte scale;
  private final boolean trackingPosition;
  private final boolean unlimitedTracking;
  /**
   * Kept in the order given; fromItemStack sorts it and fromNetwork keeps the sender's order,
   * which equals relies on.
   */
  private final List<MapMarker> markers;

  private static final boolean SORT_MARKERS = true;

  public MapInfo(MapId mapId, Identifier dimension, int x, int z, byte scale, boolean trackingPosition,
    boolean unlimitedTracking, List<MapMarker> markers) {
    this.mapId = mapId;
    this.dimension = dimension;
    this.x = x;
    this.z = z;
    this.scale = scale;
    this.trackingPosition = trackingPosition;
    this.unlimitedTracking = unlimitedTracking;
    this.markers = markers; // Markers are already sorted
  }

  /**
   * Returns null when the stack has no map id or the level has no saved data for that id.
   */
  public static @Nullable MapInfo fromItemStack(ItemStack stack, Level level) {
    MapId mapId = stack.get(DataComponents.MAP_ID);

    if (mapId == null) {
      return null;
    }

    MapItemSavedData mapData = MapItem.getSavedData(mapId, level);
    if (mapData == null) {
      return null;
    }

    ArrayList<MapMarker> markers = new ArrayList<>();

    // Get banner marker positions
    for (MapBanner bannerMarker : ((MapItemSavedDataAccessor)mapData).cr$getBannerMarkers().values()) {
      // Unnamed banners get an empty name rather than null, which MapMarker's equals and hashCode
      // need.
      markers.add(new MapMarker(bannerMarker.pos(), bannerMarker.getDecoration(), bannerMarker.name().map(Component::getString).orElse("")));
    }

    // Get item frame marker positions
    for (MapFrame frameMarker : ((MapItemSavedDataAccessor)mapData).cr$getFrameMarkers().values()) {
      markers.add(new MapMarker(frameMarker.pos(), MapDecorationTypes.FRAME));
    }

    // Decorations stored on the item stack
    MapDecorations mapDecorations = stack.getOrDefault(DataComponents.MAP_DECORATIONS, MapDecorations.EMPTY);
    mapDecorations.decorations().values().forEach(decorationMarker -> {
      // Stack decorations carry no height, so y is fixed at 64, and the cast truncates toward
      // zero, so -3.7 becomes -3.
      markers.add(new MapMarker((int)decorationMarker.x(), 64, (int)decorationMarker.z(), decorationMarker.type()));
    });

    if (SORT_MARKERS) {
      // Orders by asset id and then x, y, z; the sort is stable, so markers equal in those keys
      // keep their insertion order.
      Collections.sort(markers);
    }

    return new MapInfo(mapId, mapData.dimension.identifier(),
      mapData.centerX, mapData.centerZ, mapData.scale,
      ((MapItemSavedDataAccessor)mapData).cr$getTrackingPosition(), ((MapItemSavedDataAccessor)mapData).cr$getUnlimitedTracking(), markers);
  }

  public Identifier getDimension() {
    return this.dimension;
  }

  public MapId getMapId() {
    return this.mapId;
  }

  /**
   * Returns a new list with either all markers or none: none when tracking is off or when the
   * viewer's larger axis offset from the center exceeds the limit. With scale 0 the limit is 320,
   * so a viewer 300 along x and -400 along z from the center (offset 400) gets nothing; a limit of
   * 0 means unlimited.
   */
  public List<MapMarker> getMarkers(Vec3 pos) {
    List<MapMarker> markers = new ArrayList<>();
    if (this.markers.size() > 0 && this.trackingPosition) {
      double maxDistance = getMaxDistance();
      double mapCenterDistance = Math.max(Math.abs(pos.x() - this.x), Math.abs(pos.z() - this.z));
      if (maxDistance == 0 || maxDistance >= mapCenterDistance) {
        for (MapMarker marker : this.markers) {
          markers.add(marker);
        }
      }
    }

    return markers;
  }

  public double getMaxDistance() {
    // Zero signals unlimited tracking; otherwise 320 doubles with each scale step, so scale 2
    // gives 1280.
    return this.unlimitedTracking ? 0 : 320 << this.scale;
  }

  private static MapInfo fromNetwork(RegistryFriendlyByteBuf buf) {
    MapId mapId = MapId.STREAM_CODEC.decode(buf);
    Identifier dimension = buf.readIdentifier();
    int x = buf.readInt();
    int z = buf.readInt();
    byte scale = buf.readByte();

    boolean trackingPosition = buf.readBoolean();
    boolean unlimitedTracking = buf.readBoolean();

    // The count is a VarInt that toNetwork writes before the markers.
    int count = buf.readVarInt();
    List<MapMarker> markers = Lists.newArrayListWithCapacity(count);
    for (int i = 0; i < count; ++i) {
      markers.add(MapMarker.STREAM_CODEC.decode(buf));
    }

    return new MapInfo(mapId, dimension, x, z, scale, trackingPosition, unlimitedTracking, markers);
  }

  private void toNetwork(RegistryFriendlyByteBuf buf) {
    MapId.STREAM_CODEC.encode(buf, this.mapId);
    buf.writeIdentifier(this.dimension);
    buf.writeInt(this.x);
    buf.writeInt(this.z);
    buf.writeByte(this.scale);

    buf.writeBoolean(this.trackingPosition);
    buf.writeBoolean(this.unlimitedTracking);

    buf.writeVarInt(this.markers.size());
    for (MapMarker mapMarker : this.markers) {
      MapMarker.STREAM_CODEC.encode(buf, mapMarker);
    }
  }

  /**
   * Marker lists must match element by element in order, so the same markers in another order are
   * unequal.
   */
  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    } else if (object == null) {
      return false;
    } else if (this.getClass() != object.getClass()) {
      return false;
    } else {
      MapInfo other = (MapInfo)object;
      return  this.mapId.equals(other.mapId) &&
              this.dimension.equals(other.dimension) &&
              this.x == other.x &&
              this.z == other.z &&
              this.scale == other.scale &&
              this.trackingPosition == other.trackingPosition &&
              this.unlimitedTracking == other.unlimitedTracking &&
              this.markers.equals(other.markers);
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.mapId, this.dimension, this.x, this.z, this.scale, this.trackingPosition, this.unlimitedTracking, this.markers);
  }

  @Override
  public String toString() {
    // Shows the scale as a ratio, so scale 3 prints 1/8.
    return "mapId: " + this.mapId +
      ", center: " + this.x + "/" + this.z +
      ", scale: 1/" + (1 << this.scale) +
      ", " + this.markers.size() + " marker(s): " + this.markers;
  }

}

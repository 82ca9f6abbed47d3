/*
 * Places one map marker relative to a viewer, precomputing horizontal distance, pitch and yaw in
 * degrees so a direction display can position it. Identity ignores those viewer-dependent values
 * and, as in MapMarker, rests on position, asset id and name.
 */
package chrono.mods.compassribbon.helpers;

import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class RibbonMapMarker {

  private static final double RAD_TO_DEG = 180.0D / Math.PI;

  private final int x;
  private final int y;
  private final int z;

  private final Holder<MapDecorationType> type;
  private final String name;

  private final double distance;
  private final double pitch;
  private final double yaw;
  private final double maxDistance;

  public RibbonMapMarker(Vec3 viewerPosition, double viewerRotation, int x, int y, int z, Holder<MapDecorationType> type, String name, double maxDistance) {
    // The offsets aim at the block's center, hence the added 0.5.
    double rx = x + 0.5D - viewerPosition.x;
    double ry = y + 0.5D - viewerPosition.y;
    double rz = z + 0.5D - viewerPosition.z;

    this.x = x;
    this.y = y;
    this.z = z;
    this.type = type;
    this.name = name;

    // Horizontal distance only; the vertical offset goes into pitch instead.
    this.distance = Math.sqrt(rx * rx + rz * rz);
    // The horizontal distance is clamped to at least 8 so that nearby markers don't get steep
    // angles: ry 4 at distance 2 uses 8, and atan2(4, 8) is about 26.6 degrees, so pitch is -26.6;
    // negative means the marker is above the viewer.
    this.pitch = -Mth.atan2(ry, Math.max(this.distance, 8.0D)) * RAD_TO_DEG;
    // Bearing relative to the viewer's facing, wrapped to the -180..180 range: with rotation 0, a
    // marker straight along +z gives 0 and one straight along +x gives -90.
    this.yaw = Mth.wrapDegrees(-(Mth.atan2(rx, rz) * RAD_TO_DEG + viewerRotation));
    this.maxDistance = maxDistance;
  }

  public RibbonMapMarker(Vec3 viewerPosition, double viewerRotation, MapMarker mapMarker, double maxDistance) {
    this(viewerPosition, viewerRotation, mapMarker.getX(), mapMarker.getY(), mapMarker.getZ(), mapMarker.getType(), mapMarker.getName(), maxDistance);
  }

  public Identifier getAssetId() {
    return this.type.value().assetId();
  }

  public String getName() {
    return this.name;
  }

  public double getDistance() {
    return this.distance;
  }

  public double getPitch() {
    return this.pitch;
  }

  public double getYaw() {
    return this.yaw;
  }

  public double getMaxDistance() {
    return this.maxDistance;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof RibbonMapMarker other)) {
      return false;
    } else {
      return  (this.x == other.x) &&
              (this.y == other.y) &&
              (this.z == other.z) &&
              this.getAssetId().equals(other.getAssetId()) &&
              this.name.equals(other.name);
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.x, this.y, this.z, this.getAssetId(), this.name);
  }

  @Override
  public String toString() {
    return "RibbonMarker: " + this.distance + "/" + this.maxDistance + ", " + this.pitch + ", " + this.yaw + ", " + this.type + ", " + this.name;
  }

}

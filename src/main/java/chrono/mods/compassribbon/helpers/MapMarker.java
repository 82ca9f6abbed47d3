/*
 * Value holding block coordinates, a decoration type and a name, with a network codec and a
 * natural order used to sort a map's markers. Equality, hashing and ordering all compare the type
 * through its asset id rather than through the holder itself.
 */
package chrono.mods.compassribbon.helpers;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class MapMarker implements Comparable<@NonNull MapMarker> {

  public static final StreamCodec<RegistryFriendlyByteBuf, MapMarker> STREAM_CODEC = StreamCodec.ofMember(MapMarker::toNetwork, MapMarker::fromNetwork);

  private final int x;
  private final int y;
  private final int z;
  private final Holder<MapDecorationType> type;
  private final String name;

  /**
   * The name must not be null, because equals, hashCode and toNetwork use it directly; the shorter
   * constructors pass an empty string.
   */
  public MapMarker(int x, int y, int z, Holder<MapDecorationType> type, String name) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.type = type;
    this.name = name;
  }

  public MapMarker(int x, int y, int z, Holder<MapDecorationType> type) {
    this(x, y, z, type, "");
  }

  public MapMarker(BlockPos blockPos, Holder<MapDecorationType> type, String name) {
    this(blockPos.getX(), blockPos.getY(), blockPos.getZ(), type, name);
  }

  public MapMarker(BlockPos blockPos, Holder<MapDecorationType> type) {
    this(blockPos, type, "");
  }

  public Holder<MapDecorationType> getType() {
    return this.type;
  }

  public String getName() {
    return this.name;
  }

  public int getX() {
    return this.x;
  }

  public int getY() {
    return this.y;
  }

  public int getZ() {
    return this.z;
  }

  public Identifier getAssetId() {
    return this.type.value().assetId();
  }

  /**
   * Reads x, y and z as ints, then the decoration type, then the name, in the same order toNetwork
   * writes them.
   */
  private static MapMarker fromNetwork(RegistryFriendlyByteBuf buf) {
    int x = buf.readInt();
    int y = buf.readInt();
    int z = buf.readInt();
    Holder<MapDecorationType> type = MapDecorationType.STREAM_CODEC.decode(buf);
    String name = buf.readUtf();
    return new MapMarker(x, y, z, type, name);
  }

  private void toNetwork(RegistryFriendlyByteBuf buf) {
    buf.writeInt(this.x);
    buf.writeInt(this.y);
    buf.writeInt(this.z);
    MapDecorationType.STREAM_CODEC.encode(buf, this.type);
    buf.writeUtf(this.name);
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof MapMarker other)) {
      return false;
    } else {
      // Two markers are equal when their positions, asset ids and names match, even if their type
      // holders differ.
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
    return "Marker: " + this.x + "," + this.y + "," + this.z + " " + this.getAssetId() + " " + this.name;
  }

  @Override
  public int compareTo(MapMarker other) {
    if (!this.getAssetId().equals(other.getAssetId())) {
      return this.getAssetId().compareTo(other.getAssetId());
    }
    if (this.x != other.x) {
      // Comparing instead of subtracting keeps the sign right even for far-apart coordinates, such
      // as Integer.MIN_VALUE against 1.
      return this.x > other.x ? 1 : -1;
    }
    if (this.y != other.y) {
      return this.y > other.y ? 1 : -1;
    }
    if (this.z != other.z) {
      return this.z > other.z ? 1 : -1;
    }
    return 0;
  }

}

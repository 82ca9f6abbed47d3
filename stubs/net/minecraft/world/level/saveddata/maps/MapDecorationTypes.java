// Stand-in (stubs/) for Minecraft 26.1's MapDecorationTypes registry: a few of the game's types, in order.
package net.minecraft.world.level.saveddata.maps;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class MapDecorationTypes {
    static final List<Holder<MapDecorationType>> REGISTRY = new ArrayList<>();

    public static final Holder<MapDecorationType> FRAME = register("frame");
    public static final Holder<MapDecorationType> RED_X = register("red_x");
    public static final Holder<MapDecorationType> WHITE_BANNER = register("white_banner");
    public static final Holder<MapDecorationType> RED_BANNER = register("red_banner");

    private static Holder<MapDecorationType> register(String name) {
        Holder<MapDecorationType> holder = Holder.direct(new MapDecorationType(Identifier.fromNamespaceAndPath("minecraft", name)));
        // The list index is the wire id, FRAME 0 to RED_BANNER 3; the game registers other types
        // first, so its ids differ.
        REGISTRY.add(holder);
        return holder;
    }
}

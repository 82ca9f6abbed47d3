// Stand-in (stubs/) for Minecraft 26.1's Items: the few items the mod and its example use.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item();
    public static final Item COMPASS = new CompassItem();
    public static final MapItem FILLED_MAP = new MapItem();
}

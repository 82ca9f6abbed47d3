// Stand-in (stubs/) for Minecraft 26.1's Util: the clock. The time source can be swapped, as in the game.
package net.minecraft.util;

import java.util.function.LongSupplier;

public final class Util {
    public static LongSupplier timeSource = System::nanoTime;

    public static long getMillis() {
        return timeSource.getAsLong() / 1_000_000L;
    }
}

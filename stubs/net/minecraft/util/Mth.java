// Stand-in (stubs/) for Minecraft 26.1's Mth: the math helpers the mod calls.
package net.minecraft.util;

public final class Mth {
    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /**
     * Into -180 (included) to 180 (excluded).
     */
    public static double wrapDegrees(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) {
            wrapped -= 360.0;
        } else if (wrapped < -180.0) {
            wrapped += 360.0;
        }
        return wrapped;
    }

    public static int positiveModulo(int value, int modulus) {
        return Math.floorMod(value, modulus);
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}

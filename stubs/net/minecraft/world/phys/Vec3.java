// Stand-in (stubs/) for Minecraft 26.1's Vec3; not the real game.
package net.minecraft.world.phys;

public class Vec3 {
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double x() {
        return this.x;
    }

    public double z() {
        return this.z;
    }
}

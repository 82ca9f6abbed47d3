// Stand-in (stubs/) for Minecraft 26.1's Camera; the renderer is not rebuilt.
package net.minecraft.client;

public class Camera {
}

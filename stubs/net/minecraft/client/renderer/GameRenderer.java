// Stand-in (stubs/) for Minecraft 26.1's GameRenderer: the members the mod's mixin shadows. The renderer is not
// rebuilt; the field of view is the game's default of 70 degrees.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    protected float getFov(Camera camera, float partialTick, boolean changingFov) {
        return 70.0F;
    }
}

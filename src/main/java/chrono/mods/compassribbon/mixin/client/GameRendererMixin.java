/*
 * Exposes GameRenderer's private field-of-view calculation through GameRendererAccessor, always
 * using the renderer's own main camera.
 */
package chrono.mods.compassribbon.mixin.client;

import chrono.mods.compassribbon.helpers.GameRendererAccessor;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Mixin merges this into GameRenderer, so instances of it can be cast to GameRendererAccessor.
 */
@Mixin(GameRenderer.class)
public abstract class GameRendererMixin implements GameRendererAccessor {
    /**
     * Shadowed so the accessor can hand getFov the renderer's camera without callers supplying
     * one.
     */
    @Shadow
    @Final
    private Camera mainCamera;

    /**
     * This abstract declaration is bound to GameRenderer's own private getFov, so calling it runs
     * that method.
     */
    @Shadow
    protected abstract float getFov(Camera camera, float tickDelta, boolean changingFov);

    @Override
    public float cr$getFov(float partialTick) {
        return getFov(this.mainCamera, partialTick, true);
    }
}

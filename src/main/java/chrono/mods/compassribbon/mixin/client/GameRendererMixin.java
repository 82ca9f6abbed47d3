package chrono.mods.compassribbon.mixin.client;

import chrono.mods.compassribbon.helpers.GameRendererAccessor;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Mixin merges this into class_757, so instances of it can be cast to GameRendererAccessor.
 */
@Mixin(class_757.class)
public abstract class GameRendererMixin implements GameRendererAccessor {
    @Shadow
    @Final
    private class_4184 field_18765;

    @Shadow
    protected abstract float method_3196(class_4184 camera, float tickDelta, boolean changingFov);

    @Override
    public float cr$getFov(float partialTick) {
        return method_3196(this.field_18765, partialTick, true);
    }
}

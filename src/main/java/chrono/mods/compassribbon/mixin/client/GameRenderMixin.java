/*
 * Adds a cr$getFov method to class_757 through the GameRenderAccessor interface, so outside code
 * can call its protected method_3196 using the class's own shadowed field_18765.
 */
package chrono.mods.compassribbon.mixin.client;

import chrono.mods.compassribbon.helpers.GameRenderAccessor;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_757.class)
public abstract class GameRenderMixin implements GameRenderAccessor {

    @Shadow
    @Final
    private class_4184 field_18765;

    @Shadow
    protected abstract double method_3196(class_4184 camera, float tickDelta, boolean changingFov);

    @Override
    public double cr$getFov(float tickDelta) {
        // The shadowed field_18765 is passed as the camera, and changingFov is always true here.
        return this.method_3196(field_18765, tickDelta, true);
    }
}

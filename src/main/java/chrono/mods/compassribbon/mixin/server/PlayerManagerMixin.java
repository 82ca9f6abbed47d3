package chrono.mods.compassribbon.mixin.server;

import chrono.mods.compassribbon.CompassRibbon;

import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayerManagerMixin {

    /**
     * HEAD runs before the body of remove, so onPlayerDisconnect sees the player before removal
     * proceeds.
     */
    @Inject(
        at = @At("HEAD"),
        method = "remove"
    )
    private void cr$remove(class_3222 player, CallbackInfo callbackInfo) {
        CompassRibbon.onPlayerDisconnect(player);
    }
}

package chrono.mods.compassribbon.mixin.client;

import chrono.mods.compassribbon.network.ClientNetworkHandler;

import net.minecraft.class_1759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1759.class)
public class CompassItemMixin {

    /**
     * At TAIL this runs only when method_27315 reaches its last return; earlier returns skip
     * updating the change time.
     */
    @Inject(
        method = "method_27315",
        at = @At("TAIL")
    )
    private void cr$writeNbt(CallbackInfo ci) {
        ClientNetworkHandler.updateLastChangeTime();
    }
}

package chrono.mods.compassribbon.mixin.client;

import chrono.mods.compassribbon.network.ClientNetworkHandler;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CompassItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CompassItem.class)
public class CompassItemMixin {

    /**
     * At TAIL this runs only when useOn reaches its last return, after binding to a lodestone;
     * earlier returns skip updating the change time.
     */
    @Inject(
        method = "useOn",
        at = @At("TAIL")
    )
    private void cr$useOn(CallbackInfoReturnable<InteractionResult> ci) {
        ClientNetworkHandler.updateLastChangeTime();
    }
}

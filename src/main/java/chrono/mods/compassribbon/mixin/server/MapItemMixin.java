package chrono.mods.compassribbon.mixin.server;

import chrono.mods.compassribbon.helpers.MapInfo;
import chrono.mods.compassribbon.network.ServerNetworkHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_1937;
import net.minecraft.class_2596;
import net.minecraft.class_2683;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1806.class)
public class MapItemMixin {
    /**
     * Runs at return so the built packet can be read; the return value is never changed.
     */
    @Inject(method = "getUpdatePacket", at = @At("RETURN"))
    public void cr$getUpdatePacket(class_1799 itemStack, class_1937 level, class_1657 player,
            CallbackInfoReturnable<class_2596<?>> callbackInfo) {
        // Only class_3222 players get forwarded updates.
        if (!((Object) player instanceof class_3222 serverPlayer)) return;

        class_2596<?> packet = callbackInfo.getReturnValue();
        // A null or non-class_2683 packet fails this check, so nothing is forwarded.
        if (!(packet instanceof class_2683)) return;

        ServerNetworkHandler.onMapUpdate(
                serverPlayer,
                MapInfo.fromItemStack(itemStack, level)
        );
    }
}

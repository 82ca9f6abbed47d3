/*
 * Hooks the end of createSyncPacket on class_1806. When the packet built for a class_3222 player
 * is a class_2683, it hands the player and a MapInfo built from the stack and world to
 * CompassRibbon.onMapUpdate.
 */
package chrono.mods.compassribbon.mixin.server;

import chrono.mods.compassribbon.CompassRibbon;
import chrono.mods.compassribbon.helpers.MapInfo;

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
public class FilledMapItemMixin {

    @Inject(
        method = "createSyncPacket",
        at = @At("TAIL")
    )
    public void cr$createSyncPacket(class_1799 itemStack, class_1937 world, class_1657 player, CallbackInfoReturnable<class_2596<?>> callbackInfo) {
        // Any other player type returns early, which the cast to class_3222 below depends on.
        if (!(player instanceof class_3222)) return;
        class_2596<?> packet = callbackInfo.getReturnValue();
        // Any other packet type is skipped, and so is a null return value, since instanceof is
        // false for null.
        if (!(packet instanceof class_2683)) return;
        CompassRibbon.onMapUpdate((class_3222) player, MapInfo.fromItemStack(itemStack, world));
    }
}

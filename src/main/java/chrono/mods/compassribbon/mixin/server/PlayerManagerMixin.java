/*
 * Calls ServerNetworkHandler.onPlayerDisconnect whenever PlayerList.remove is invoked, passing the
 * same ServerPlayer.
 */
package chrono.mods.compassribbon.mixin.server;

import chrono.mods.compassribbon.network.ServerNetworkHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerList.class)
public class PlayerManagerMixin {

    @Inject(
        at = @At("HEAD"),
        method = "remove"
    )
    private void cr$remove(ServerPlayer player, CallbackInfo callbackInfo) {
        // At HEAD this runs before any of remove's own code, on every call, including calls that
        // later return early.
        ServerNetworkHandler.onPlayerDisconnect(player);
    }
}

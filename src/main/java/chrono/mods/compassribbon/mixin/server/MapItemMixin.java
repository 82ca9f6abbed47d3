/*
 * Runs after vanilla builds a map update packet for a player; when that packet is map data going
 * to a server-side player, it forwards the map's details to ServerNetworkHandler and returns the
 * vanilla packet unchanged.
 */
package chrono.mods.compassribbon.mixin.server;

import chrono.mods.compassribbon.helpers.MapInfo;
import chrono.mods.compassribbon.network.ServerNetworkHandler;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundMapItemDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MapItem.class)
public class MapItemMixin {
    /**
     * Injecting at RETURN lets the original method finish first, so its packet can be read here
     * and is never replaced.
     */
    @Inject(method = "getUpdatePacket", at = @At("RETURN"))
    public void cr$getUpdatePacket(ItemStack itemStack, Level level, Player player,
            CallbackInfoReturnable<Packet<?>> callbackInfo) {
        // Only ServerPlayer players get forwarded updates.
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        Packet<?> packet = callbackInfo.getReturnValue();
        // A null or non-ClientboundMapItemDataPacket packet fails this check, so nothing is forwarded.
        if (!(packet instanceof ClientboundMapItemDataPacket)) return;

        // Called once for each qualifying getUpdatePacket call, with map details read from the
        // stack and level.
        ServerNetworkHandler.onMapUpdate(
                serverPlayer,
                MapInfo.fromItemStack(itemStack, level)
        );
    }
}

// Stand-in (stubs/) for Minecraft 26.1's MapBanner; it holds its decoration type in place of a dye colour.
package net.minecraft.world.level.saveddata.maps;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;

public record MapBanner(BlockPos pos, Holder<MapDecorationType> decoration, Optional<Component> name) {
    public Holder<MapDecorationType> getDecoration() {
        return this.decoration;
    }
}

// Stand-in (stubs/) for Minecraft 26.1's MapFrame, an item frame holding the map.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;

public record MapFrame(BlockPos pos, int rotation) {
}

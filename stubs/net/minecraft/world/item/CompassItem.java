// Stand-in (stubs/) for Minecraft 26.1's CompassItem. Binding to a lodestone (useOn) needs the game's blocks and
// is not rebuilt here.
package net.minecraft.world.item;

public class CompassItem extends Item {
}

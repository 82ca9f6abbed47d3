// Stand-in (stubs/) for Minecraft 26.1's Packet; not the real game.
package net.minecraft.network.protocol;

public interface Packet<T> {
}

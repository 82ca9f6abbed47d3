// Stand-in (stubs/) for Minecraft 26.1's client connection handler; not the real game.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}

// Stand-in (stubs/) for Minecraft 26.1's boss bar event on the client; not the real game.
package net.minecraft.client.gui.components;

public class LerpingBossEvent {
}

// Stand-in (stubs/) for Minecraft 26.1's InteractionResult; not the real game.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS
}

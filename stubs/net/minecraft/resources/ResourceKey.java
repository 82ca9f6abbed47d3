// Stand-in (stubs/) for Minecraft 26.1's ResourceKey; not the real game.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {
}

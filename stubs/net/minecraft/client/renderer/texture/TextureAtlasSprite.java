// Stand-in (stubs/) for Minecraft 26.1's TextureAtlasSprite, named by its location; no texture is loaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier location) {
}

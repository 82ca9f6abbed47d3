// Stand-in (stubs/) for Minecraft 26.1's TextureAtlasHolder: the member the mod's mixin shadows; no atlas is built.
package net.minecraft.client.resources;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

public abstract class TextureAtlasHolder {
    protected TextureAtlasSprite getSprite(Identifier location) {
        return new TextureAtlasSprite(location);
    }
}

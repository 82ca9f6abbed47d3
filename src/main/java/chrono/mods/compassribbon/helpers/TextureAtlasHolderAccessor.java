/*
 * Declares a lookup that returns the TextureAtlasSprite stored under a given Identifier.
 */
package chrono.mods.compassribbon.helpers;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

public interface TextureAtlasHolderAccessor {
    TextureAtlasSprite cr$getSprite(Identifier location);
}

/*
 * Mixin on TextureAtlasHolder that exposes its protected sprite lookup through the accessor
 * interface by shadowing getSprite and forwarding to it.
 */
package chrono.mods.compassribbon.mixin.client;

import chrono.mods.compassribbon.helpers.TextureAtlasHolderAccessor;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.TextureAtlasHolder;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(TextureAtlasHolder.class)
public abstract class TextureAtlasHolderMixin implements TextureAtlasHolderAccessor {
	/**
	 * Binds to the target's own protected method when the mixin is applied.
	 */
	@Shadow
	protected abstract TextureAtlasSprite getSprite(Identifier assetId);

	@Override
	public TextureAtlasSprite cr$getSprite(Identifier assetId) {
		// Returns that lookup's result unchanged.
		return this.getSprite(assetId);
	}
}

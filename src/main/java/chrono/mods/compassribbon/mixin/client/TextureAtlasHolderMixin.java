package chrono.mods.compassribbon.mixin.client;

import chrono.mods.compassribbon.helpers.TextureAtlasHolderAccessor;

import net.minecraft.class_1058;
import net.minecraft.class_2960;
import net.minecraft.class_4075;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Adds the accessor interface to the target, so its instances cast to it.
 */
@Mixin(class_4075.class)
public abstract class TextureAtlasHolderMixin implements TextureAtlasHolderAccessor {
	/**
	 * Name and signature must match the target's method exactly.
	 */
	@Shadow
	protected abstract class_1058 method_18667(class_2960 assetId);

	@Override
	public class_1058 cr$getSprite(class_2960 assetId) {
		return this.method_18667(assetId);
	}
}

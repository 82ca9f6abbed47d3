/*
 * Uses Mixin-generated getters to expose the String-keyed banners and frames maps of class_22, so
 * server code can read them through this interface.
 */
package chrono.mods.compassribbon.mixin.server;

import java.util.Map;

import net.minecraft.class_17;
import net.minecraft.class_19;
import net.minecraft.class_22;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_22.class)
public interface MapStateAccessor {

    @Accessor("banners")
    Map<String, class_17> cr$getBanners();

    @Accessor("frames")
    Map<String, class_19> cr$getFrames();
}

package chrono.mods.compassribbon.helpers;

import net.minecraft.class_1058;
import net.minecraft.class_2960;

public interface TextureAtlasHolderAccessor {
    class_1058 cr$getSprite(class_2960 location);
}

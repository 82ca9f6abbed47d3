/*
 * Wraps a string in a translatable component when the current language has it as a key, else in
 * literal text.
 */
package chrono.mods.compassribbon.config.util;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;

public class Translation {
    public static Component translateText(String text) {
        return Language.getInstance().has(text) ? Component.translatable(text) : Component.literal(text);
    }
}

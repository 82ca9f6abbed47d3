// Stand-in (stubs/) for Minecraft 26.1's Component: literal text, or a key translated by Language with its
// arguments put in.
package net.minecraft.network.chat;

import java.util.IllegalFormatException;

import net.minecraft.locale.Language;
import net.minecraft.util.FormattedCharSequence;

public final class Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;

    private Component(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0], false);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, true);
    }

    public String getString() {
        if (!this.translatable) {
            return this.text;
        }
        String format = Language.getInstance().getOrDefault(this.text);
        try {
            // String.format applies every Java conversion here, while the game's translated text
            // only fills in %s and %n$s and rejects others.
            return String.format(format, this.args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    public FormattedCharSequence getVisualOrderText() {
        return new FormattedCharSequence(this.getString());
    }
}

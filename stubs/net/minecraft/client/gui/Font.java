// Stand-in (stubs/) for Minecraft 26.1's Font: every character is taken as 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.util.FormattedCharSequence;

public class Font {
    public int width(FormattedCharSequence text) {
        return 6 * text.text().length();
    }
}

// Stand-in (stubs/) for Minecraft 26.1's GuiGraphicsExtractor: it only records the text drawn in a frame, so that
// what a screen shows can be read. Nothing is rendered.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphicsExtractor {
    public final List<Text> texts = new ArrayList<>();

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        this.texts.add(new Text(text.text(), x, y, color));
    }

    /**
     * Draws a widget's label centred in it.
     */
    public Consumer<Component> textRendererForWidget(AbstractWidget widget, HoveredTextEffects effects) {
        Font font = Minecraft.getInstance().font;
        return message -> {
            FormattedCharSequence text = message.getVisualOrderText();
            int x = widget.getX() + (widget.getWidth() - font.width(text)) / 2;
            this.text(font, text, x, widget.getY() + (widget.getHeight() - 8) / 2, widget.active ? -1 : 0xFFA0A0A0, true);
        };
    }

    public enum HoveredTextEffects {
        NONE
    }

    public record Text(String text, int x, int y, int color) {
    }
}

// Stand-in (stubs/) for Minecraft 26.1's AbstractButton: a click presses it; its frame draws its label.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * No keyPressed override here, so Enter or Space never press this button, unlike Minecraft's,
 * where those keys press an active button.
 */
public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress(InputWithModifiers input);

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        this.onPress(event);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        this.extractContents(gui, mouseX, mouseY, partialTick);
    }

    protected abstract void extractContents(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick);

    /**
     * The button's sprite; nothing is rendered here.
     */
    protected void extractDefaultSprite(GuiGraphicsExtractor gui) {
    }

    protected void extractDefaultLabel(Consumer<Component> text) {
        text.accept(this.getMessage());
    }
}

// Stand-in (stubs/) for Minecraft 26.1's AbstractSliderButton: a 0..1 value; Enter or Space lets the keys change
// it. Its frame draws its label.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;
    protected boolean canChangeValue;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void applyValue();

    protected abstract void updateMessage();

    /**
     * Only toggles canChangeValue here; the arrow keys never move the value, unlike Minecraft,
     * where left and right change it while it is set.
     */
    @Override
    public boolean keyPressed(KeyEvent event) {
        if (!event.isSelection()) {
            return false;
        }
        this.canChangeValue = !this.canChangeValue;
        return true;
    }

    @Override
    public void updateWidgetNarration(NarrationElementOutput output) {
        this.defaultButtonNarrationText(output);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        gui.textRendererForWidget(this, GuiGraphicsExtractor.HoveredTextEffects.NONE).accept(this.getMessage());
    }
}

// Stand-in (stubs/) for Minecraft 26.1's AbstractWidget: bounds, label, tooltip, clicks and focus. Nothing is
// rendered; extracting a frame records the text drawn.
package net.minecraft.client.gui.components;

import java.time.Duration;

import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements NarratableEntry {
    public boolean active = true;
    protected int width;
    protected int height;
    private final int x;
    private int y;
    private Component message;
    private Tooltip tooltip;
    private Duration tooltipDelay = Duration.ZERO;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public Component getMessage() {
        return this.message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public Tooltip getTooltip() {
        return this.tooltip;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void setTooltipDelay(Duration delay) {
        this.tooltipDelay = delay;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return this.active && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        this.extractWidgetRenderState(gui, mouseX, mouseY, partialTick);
    }

    protected abstract void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick);

    /**
     * Any mouse button counts here and no click sound is played, unlike Minecraft, which only
     * takes a valid click button.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (!this.isMouseOver(event.x(), event.y())) {
            return false;
        }
        this.onClick(event, doubleClick);
        return true;
    }

    public void onClick(MouseButtonEvent event, boolean doubleClick) {
    }

    public boolean keyPressed(KeyEvent event) {
        return false;
    }

    /**
     * Gives a path even when the widget already has the focus, where Minecraft's gives null then.
     */
    public ComponentPath nextFocusPath(FocusNavigationEvent event) {
        return this.active ? new ComponentPath(this) : null;
    }

    public abstract void updateWidgetNarration(NarrationElementOutput output);

    protected void defaultButtonNarrationText(NarrationElementOutput output) {
        output.add(this.message);
    }
}

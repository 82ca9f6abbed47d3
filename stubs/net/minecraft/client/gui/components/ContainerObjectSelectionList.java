// Stand-in (stubs/) for Minecraft 26.1's ContainerObjectSelectionList: rows of one height stacked from the list's
// top, centred at the row width; no scrolling. Clicks go to the widgets of the row under the mouse.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, Component.literal(""));
        this.itemHeight = itemHeight;
    }

    protected int addEntry(E entry) {
        // Each row's top is fixed when it is added, from the list's y at that time, with no scroll
        // offset, unlike Minecraft's list, which places rows from its scroll amount.
        entry.top = this.getY() + this.entries.size() * this.itemHeight;
        entry.height = this.itemHeight;
        this.entries.add(entry);
        return this.entries.size() - 1;
    }

    public List<E> children() {
        return this.entries;
    }

    public int getRowWidth() {
        return 220;
    }

    public int getRowLeft() {
        return this.getX() + this.width / 2 - this.getRowWidth() / 2;
    }

    protected E getEntryAtPosition(double mouseX, double mouseY) {
        if (mouseX < this.getRowLeft() || mouseX >= this.getRowLeft() + this.getRowWidth() || mouseY < this.getY() || mouseY >= this.getY() + this.height) {
            return null;
        }
        int index = (int) ((mouseY - this.getY()) / this.itemHeight);
        return index < this.entries.size() ? this.entries.get(index) : null;
    }

    /**
     * The click only goes to the widgets of the row under the mouse; that row is not focused,
     * unlike Minecraft's list, which focuses the clicked entry.
     */
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        E entry = this.getEntryAtPosition(event.x(), event.y());
        if (entry != null) {
            for (AbstractWidget widget : entry.children()) {
                if (widget.mouseClicked(event, doubleClick)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        E hovered = this.getEntryAtPosition(mouseX, mouseY);
        for (E entry : this.entries) {
            entry.extractContent(gui, mouseX, mouseY, entry == hovered, partialTick);
        }
    }

    @Override
    public void updateWidgetNarration(NarrationElementOutput output) {
    }

    public abstract static class Entry<E extends Entry<E>> {
        int top;
        int height;

        public abstract List<? extends AbstractWidget> children();

        public abstract List<? extends NarratableEntry> narratables();

        public abstract void extractContent(GuiGraphicsExtractor gui, int mouseX, int mouseY, boolean hovered, float partialTick);

        public int getContentYMiddle() {
            return this.top + this.height / 2;
        }
    }
}

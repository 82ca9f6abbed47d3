/*
 * Scrolling list in which each entry is a row of widgets that were already built and positioned
 * horizontally. As rows are added, the list widens its reported row width to cover the leftmost
 * and rightmost widget edges seen so far, starting from a 2-pixel span at the screen centre. Each
 * row recomputes its widgets' Y every time it draws, centering them in the entry, so the Y given
 * when a widget is built does not last.
 */
package chrono.mods.compassribbon.config.gui;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.narration.NarratableEntry;

public class ConfigListWidget extends ContainerObjectSelectionList<ConfigListWidget.RowEntry> {

	public static final int ROW_WIDTH = AbstractConfigScreen.SCREEN_WIDTH;

	public static final int COLUMN_GAP = 10;

	/**
	 * Two columns: (310 - 10) / 2 = 150 pixels each.
	 */
	public static final int COLUMN_WIDTH = (ROW_WIDTH - COLUMN_GAP) / 2;

	public static final int NAROW_COLUMN_GAP = 8;

	/**
	 * Three columns: (310 - 16) / 3 = 98 pixels each.
	 */
	public static final int NAROW_COLUMN_WIDTH = (ROW_WIDTH - 2 * NAROW_COLUMN_GAP) / 3;

	private static final int ROW_PADDING = 4;

	private int minLeft;

	private int maxRight;

	public ConfigListWidget(final Minecraft minecraft, final int width, final int height, final int top, final int itemHeight) {
		// Adds 4 pixels of spacing to each row; 20-pixel buttons give 24-pixel rows.
		super(minecraft, width, height, top, itemHeight + ROW_PADDING);
		this.minLeft = width / 2;
		this.maxRight = minLeft + 1;
	}

	/**
	 * Each row needs at least one widget, because getLeft and getRight call getAsInt, which throws
	 * on an empty stream.
	 */
	public void addRow(final AbstractWidget... widgets) {
		final RowEntry row = new RowEntry(widgets);
		addEntry(row);
		minLeft = Math.min(minLeft, row.getLeft());
		maxRight = Math.max(maxRight, row.getRight());
	}

	@Override
	public int getRowWidth() {
		// Both bounds are inclusive, so a left of 5 and a right of 314 give a width of 310.
		return maxRight - minLeft + 1;
	}

	/**
	 * Returns the first widget in the row under the pointer that contains the point, or empty when
	 * there is no row or no widget there.
	 */
	public Optional<AbstractWidget> getHoveredWidget(final double mouseX, final double mouseY) {
		final RowEntry row = getEntryAtPosition(mouseX, mouseY);
		if (row != null) {
			for (final AbstractWidget widget : row.widgets) {
				if (widget.isMouseOver(mouseX, mouseY)) {
					return Optional.of(widget);
				}
			}
		}
		return Optional.empty();
	}

	public static class RowEntry extends ContainerObjectSelectionList.Entry<RowEntry> {

		private final List<AbstractWidget> widgets;

		private RowEntry(final AbstractWidget... widgets) {
			this.widgets = Lists.newArrayList(widgets);
		}

		private int getLeft() {
			return widgets.stream().mapToInt(widget -> widget.getX()).min().getAsInt();
		}

		private int getRight() {
			// The -1 turns the exclusive right edge into the last covered pixel, matching the
			// inclusive arithmetic in getRowWidth.
			return widgets.stream().mapToInt(widget -> widget.getX() + widget.getWidth()).max().getAsInt() - 1;
		}

		@Override
		public List<AbstractWidget> children() {
			return widgets;
		}

		@Override
		public List<? extends NarratableEntry> narratables() {
			return widgets;
		}

		@Override
		public void extractContent(final GuiGraphicsExtractor gui, final int mouseX, final int mouseY, final boolean hovered, final float partialTick) {
			widgets.forEach(widget -> {
				widget.setY(getContentYMiddle() - widget.getHeight() / 2);
				widget.extractRenderState(gui, mouseX, mouseY, partialTick);
			});
		}

	}

}

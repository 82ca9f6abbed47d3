/*
 * Builds a text label that cannot be clicked or focused. It aligns its text horizontally by a
 * fraction of the free space and centres it vertically on a 9-pixel line. The text is drawn white
 * when active and grey when disabled, with an optional shadow. The message is read once when the
 * widget is built and is not refreshed afterwards.
 */
package chrono.mods.compassribbon.config.gui.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.util.FormattedCharSequence;

import org.jspecify.annotations.Nullable;

public class LabelWidgetBuilder extends WidgetBuilder<LabelWidgetBuilder> {

	public static final int DEFAULT_HEIGHT = 9;

	/**
	 * -1 as an ARGB int is opaque white.
	 */
	private static final int DEFAULT_COLOR = -1;

	private static final int DISABLED_COLOR = 0xFFA0A0A0;

	public enum Alignment {
		/**
		 * Fraction of the spare horizontal space placed to the left of the text.
		 */
		LEFT(0F), CENTER(0.5F), RIGHT(1F);

		private final float align;

		private Alignment(final float align) {
			this.align = align;
		}
	}

	private Alignment alignment = Alignment.CENTER;

	private boolean shadow = false;

	protected LabelWidgetBuilder(final String key) {
		super(key);
	}

	public static LabelWidgetBuilder of(final String key) {
		return new LabelWidgetBuilder(key);
	}

	public LabelWidgetBuilder alignment(final Alignment alignment) {
		this.alignment = alignment;
		return getThis();
	}

	public LabelWidgetBuilder shadow(final boolean shadow) {
		this.shadow = shadow;
		return getThis();
	}

	@Override
	public AbstractWidget build(final int x, final int y, final int width, final int height) {
		return new Widget(x, y, width, height);
	}

	@Override
	LabelWidgetBuilder getThis() {
		return this;
	}

	private final class Widget extends AbstractWidget {

		private Widget(final int x, final int y, final int width, final int height) {
			super(x, y, width, height, messageProvider.get());
			this.setTooltip(tooltip);
			this.setTooltipDelay(tooltipDelay);
			this.active = LabelWidgetBuilder.this.active;
		}

		@Override
		public void updateWidgetNarration(final NarrationElementOutput builder) {
			defaultButtonNarrationText(builder);
		}

		@Override
		public boolean mouseClicked(final MouseButtonEvent mouseEvent, final boolean doubleClick) {
			// Returning false leaves clicks to other widgets.
			return false;
		}

		@Override
		public @Nullable ComponentPath nextFocusPath(final FocusNavigationEvent focusNavigationEvent) {
			// No focus path, so keyboard navigation skips the label.
			return null;
		}

		@Override
		public void extractWidgetRenderState(final GuiGraphicsExtractor gui, final int mouseX, final int mouseY, final float partialTick) {
			final Minecraft minecraft = Minecraft.getInstance();
			final Font font = minecraft.font;
			final FormattedCharSequence text = getMessage().getVisualOrderText();
			// With a widget 100 wide, text 40 wide and CENTER, the offset is round(0.5 * 60) = 30.
			// Text wider than the widget gives a negative offset, so the text spills past both
			// edges.
			final int alignedX = getX() + Math.round(alignment.align * (width - font.width(text)));
			final int color = active ? DEFAULT_COLOR : DISABLED_COLOR;
			// A 20-pixel-high label puts the text at getY() + (20 - 9) / 2 = getY() + 5.
			gui.text(font, text, alignedX, getY() + (height - DEFAULT_HEIGHT) / 2, color, shadow);
		}

	}

}

/*
 * Base for config screens. On each init it places a shadowed title label at the top and a
 * scrolling ConfigListWidget in the middle, then puts either one centered Done button or a Reset
 * and Done pair on the bottom row. Subclasses fill the list through addRow. Reset walks every row
 * and calls onReset on each ResetableWidget it holds. Done returns to the screen that opened this
 * one. Each frame the Reset button's enabled state is re-read from isResetEnabled.
 */
package chrono.mods.compassribbon.config.gui;

import chrono.mods.compassribbon.config.gui.widget.ButtonWidgetBuilder;
import chrono.mods.compassribbon.config.gui.widget.LabelWidgetBuilder;
import chrono.mods.compassribbon.config.gui.widget.ResetableWidget;
import chrono.mods.compassribbon.config.util.Translation;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

public abstract class AbstractConfigScreen extends Screen {

	private static final int WINDOW_WIDTH = 320;

	public static final int SCREEN_HORIZONTAL_MARGIN = 5;

	public static final int SCREEN_VERTICAL_GAP = 6;

	public static final int SCREEN_VERTICAL_MARGIN = 8;

	/**
	 * Usable content width inside the window margins: 320 - 2 * 5 = 310.
	 */
	public static final int SCREEN_WIDTH = WINDOW_WIDTH - 2 * SCREEN_HORIZONTAL_MARGIN;

	public static final int BUTTON_WIDTH = 186;

	public static final int NARROW_BUTTON_GAP = 10;

	public static final int NARROW_BUTTON_WIDTH = 124;

	private final Screen previousScreen;

	private final boolean resetButton;

	private final String titleKey;

	private @Nullable ConfigListWidget list;

	private @Nullable AbstractWidget resetButtonWidget;

	protected AbstractConfigScreen(final String title, final Screen previousScreen, final boolean resetButton) {
		super(Translation.translateText(title));
		this.previousScreen = previousScreen;
		this.resetButton = resetButton;
		this.titleKey = title;
	}

	protected AbstractConfigScreen(final String title, final Screen previousScreen) {
		this(title, previousScreen, false);
	}

	/**
	 * Rows are dropped while the list is null, before init has run. Each init also builds a new
	 * empty list, so rows have to be added again after every init.
	 */
	public void addRow(final AbstractWidget... widgets) {
		if (list != null) {
			list.addRow(widgets);
		}
	}

	/**
	 * Polled every frame while a Reset button exists; subclasses can override this to grey the
	 * button out.
	 */
	public boolean isResetEnabled() {
		return true;
	}

	public void onDone() {
		minecraft.setScreen(previousScreen);
	}

	public void onReset() {
		if (list != null) {
			for (final ConfigListWidget.RowEntry row : list.children()) {
				for (final AbstractWidget widget : row.children()) {
					if (widget instanceof final ResetableWidget resetableWidget) {
						resetableWidget.onReset();
					}
				}
			}
		}
	}

	protected static String createTranslationKey(final String key) {
		return createTranslationKey("cr-config", key);
	}

	/**
	 * For example, createTranslationKey("reset") builds "text.cr-config.config.reset".
	 */
	protected static String createTranslationKey(final String modId, final String key) {
		return "text." + modId + ".config." + key;
	}

	@Override
	protected void init() {
		// Left edge of the centered 310-pixel column; a 400-pixel-wide screen gives x = 45.
		final int x = (width - SCREEN_WIDTH) / 2;
		addRenderableWidget(LabelWidgetBuilder.of(titleKey)
				.shadow(true)
				.build(x, SCREEN_VERTICAL_MARGIN, SCREEN_WIDTH, LabelWidgetBuilder.DEFAULT_HEIGHT));
		// The list starts below the title at 8 + 9 + 6 = 23 and leaves 6 + 20 + 8 = 34 pixels for
		// the button row, so its height is height - 57. The button height is passed as the row
		// height.
		list = addRenderableWidget(new ConfigListWidget(minecraft, width, height - (SCREEN_VERTICAL_MARGIN + LabelWidgetBuilder.DEFAULT_HEIGHT + SCREEN_VERTICAL_GAP) - (SCREEN_VERTICAL_GAP + ButtonWidgetBuilder.DEFAULT_HEIGHT + SCREEN_VERTICAL_MARGIN), SCREEN_VERTICAL_MARGIN + LabelWidgetBuilder.DEFAULT_HEIGHT + SCREEN_VERTICAL_GAP, ButtonWidgetBuilder.DEFAULT_HEIGHT));
		if (resetButton) {
			// The two 124-wide buttons sit 5 pixels either side of the centre line: Reset at x +
			// 26 and Done at x + 160, both at height - 28.
			resetButtonWidget = addRenderableWidget(ButtonWidgetBuilder.of(createTranslationKey("reset"))
					.pressAction($ -> onReset())
					.build(x + SCREEN_WIDTH / 2 - NARROW_BUTTON_GAP / 2 - NARROW_BUTTON_WIDTH, height - SCREEN_VERTICAL_MARGIN - ButtonWidgetBuilder.DEFAULT_HEIGHT, NARROW_BUTTON_WIDTH, ButtonWidgetBuilder.DEFAULT_HEIGHT));
			addRenderableWidget(ButtonWidgetBuilder.of(createTranslationKey("done"))
					.pressAction($ -> onDone())
					.build(x + SCREEN_WIDTH / 2 + NARROW_BUTTON_GAP / 2, height - SCREEN_VERTICAL_MARGIN - ButtonWidgetBuilder.DEFAULT_HEIGHT, NARROW_BUTTON_WIDTH, ButtonWidgetBuilder.DEFAULT_HEIGHT));
		} else {
			// A single 186-wide button is centered at x + (310 - 186) / 2 = x + 62.
			addRenderableWidget(ButtonWidgetBuilder.of(createTranslationKey("done"))
					.pressAction($ -> onDone())
					.build(x + (SCREEN_WIDTH - BUTTON_WIDTH) / 2, height - SCREEN_VERTICAL_MARGIN - ButtonWidgetBuilder.DEFAULT_HEIGHT, BUTTON_WIDTH, ButtonWidgetBuilder.DEFAULT_HEIGHT));
		}
	}

	@Override
	public void extractRenderState(final GuiGraphicsExtractor gui, final int mouseX, final int mouseY, final float partialTick) {
		super.extractRenderState(gui, mouseX, mouseY, partialTick);
		// Null when the screen was built without a Reset button.
		if (resetButtonWidget != null) {
			resetButtonWidget.active = isResetEnabled();
		}
	}

}

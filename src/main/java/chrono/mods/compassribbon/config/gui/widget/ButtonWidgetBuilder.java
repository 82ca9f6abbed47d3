/*
 * Fluent builder for a button whose press and reset behaviour are supplied as callbacks;
 * subclasses preset them for particular value types. The built Widget is an inner class. It copies
 * the tooltip, delay and enabled flag when it is constructed, but reads the builder's actions and
 * message supplier each time it is pressed or reset. After either action it rebuilds its label so
 * the label shows the new state.
 */
package chrono.mods.compassribbon.config.gui.widget;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public class ButtonWidgetBuilder extends WidgetBuilder<ButtonWidgetBuilder> {

	public static final int DEFAULT_HEIGHT = 20;

	/**
	 * Both actions default to doing nothing, so a plain button only needs the callbacks it uses.
	 */
	private Consumer<InputWithModifiers> pressAction = $ -> {};

	private Runnable resetAction = () -> {};

	protected ButtonWidgetBuilder(final String key) {
		super(key);
	}

	protected ButtonWidgetBuilder(final String key, final Supplier<Component> messageProvider) {
		super(key, messageProvider);
	}

	public static ButtonWidgetBuilder of(final String key) {
		return new ButtonWidgetBuilder(key);
	}

	public static ButtonWidgetBuilder of(final String key, final Supplier<Component> messageProvider) {
		return new ButtonWidgetBuilder(key, messageProvider);
	}

	public ButtonWidgetBuilder pressAction(final Consumer<InputWithModifiers> pressAction) {
		this.pressAction = pressAction;
		return getThis();
	}

	public ButtonWidgetBuilder resetAction(final Runnable resetAction) {
		this.resetAction = resetAction;
		return getThis();
	}

	@Override
	public AbstractWidget build(final int x, final int y, final int width, final int height) {
		return new Widget(x, y, width, height);
	}

	@Override
	ButtonWidgetBuilder getThis() {
		return this;
	}

	private final class Widget extends AbstractButton implements ResetableWidget {

		private Widget(final int x, final int y, final int width, final int height) {
			// The label is taken once here and afterwards only refreshed in onPress and onReset.
			super(x, y, width, height, messageProvider.get());
			this.setTooltip(tooltip);
			this.setTooltipDelay(tooltipDelay);
			this.active = ButtonWidgetBuilder.this.active;
		}

		@Override
		public void updateWidgetNarration(final NarrationElementOutput builder) {
			defaultButtonNarrationText(builder);
		}

		@Override
		public void onPress(final InputWithModifiers input) {
			// The action runs before the label is rebuilt, so the supplier sees the updated value.
			pressAction.accept(input);
			setMessage(messageProvider.get());
		}

		@Override
		public void onReset() {
			resetAction.run();
			setMessage(messageProvider.get());
		}

		@Override
		protected void extractContents(final GuiGraphicsExtractor guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
			// Draws the standard button background and label without hover text effects.
			extractDefaultSprite(guiGraphics);
			extractDefaultLabel(guiGraphics.textRendererForWidget(this, GuiGraphicsExtractor.HoveredTextEffects.NONE));
		}

	}

}

/*
 * Builds a toggle button for a BooleanValue. The label translates the key with a ".true" or
 * ".false" suffix, pressing toggles the value, and reset restores it. The inherited widget
 * refreshes its label after each action.
 */
package chrono.mods.compassribbon.config.gui.widget;

import chrono.mods.compassribbon.config.util.Translation;
import chrono.mods.compassribbon.config.value.BooleanValue;

public class BooleanWidgetBuilder extends ButtonWidgetBuilder {

	protected BooleanWidgetBuilder(final String key, final BooleanValue value) {
		super(key, () -> Translation.translateText(key + (value.getValue() ? ".true" : ".false")));
		pressAction($ -> value.toggleValue());
		resetAction(() -> value.resetValue());
	}

	public static ButtonWidgetBuilder of(final String key, final BooleanValue value) {
		return new BooleanWidgetBuilder(key, value);
	}

	@Override
	BooleanWidgetBuilder getThis() {
		return this;
	}

}

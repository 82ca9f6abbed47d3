/*
 * Builds a button that cycles an EnumValue. The label translates the key plus "." plus the current
 * value's name. Pressing calls cycleValue, passing whether Shift is held, and reset restores the
 * value.
 */
package chrono.mods.compassribbon.config.gui.widget;

import chrono.mods.compassribbon.config.util.Translation;
import chrono.mods.compassribbon.config.value.EnumValue;

public class EnumWidgetBuilder extends ButtonWidgetBuilder {

	protected EnumWidgetBuilder(final String key, final EnumValue<?> value) {
		super(key, () -> Translation.translateText(key + "." + value.getName()));
		pressAction(input -> value.cycleValue(input.hasShiftDown()));
		resetAction(() -> value.resetValue());
	}

	public static EnumWidgetBuilder of(final String key, final EnumValue<?> value) {
		return new EnumWidgetBuilder(key, value);
	}

	@Override
	EnumWidgetBuilder getThis() {
		return this;
	}

}

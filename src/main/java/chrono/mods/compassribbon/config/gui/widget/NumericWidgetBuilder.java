/*
 * Builds a slider for a numeric setting. The slider keeps its position as a ratio from 0 to 1.
 * getRatio and getValue convert between that ratio and a real value, snapping to the step and
 * clamping to the range. Dragging writes the converted value through the setter, and Left and
 * Right keys move it by one step. The label comes from the message supplier; for a NumericValue it
 * uses a ".min", ".max" or ".default" key when the language defines one.
 */
package chrono.mods.compassribbon.config.gui.widget;

import chrono.mods.compassribbon.config.value.NumericValue;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class NumericWidgetBuilder extends WidgetBuilder<NumericWidgetBuilder> {

	public static final int DEFAULT_HEIGHT = 20;

	private final double min;

	private final double max;

	private final double step;

	private final Supplier<Double> getter;

	private final Consumer<Double> setter;

	/**
	 * Runs before a reset re-reads the getter; defaults to a no-op.
	 */
	private Runnable resetAction = () -> {};

	protected NumericWidgetBuilder(
			final String key,
			final double min,
			final double max,
			final double step,
			final Supplier<Double> getter,
			final Consumer<Double> setter,
			final Supplier<Component> messageProvider) {
		super(key, messageProvider);
		this.max = max;
		this.min = min;
		this.step = step;
		this.getter = getter;
		this.setter = setter;
	}

	public static NumericWidgetBuilder of(
			final String key,
			final double min,
			final double max,
			final double step,
			final Supplier<Double> getter,
			final Consumer<Double> setter,
			final Supplier<Component> messageProvider) {
		return new NumericWidgetBuilder(key, min, max, step, getter, setter, messageProvider);
	}

	public static NumericWidgetBuilder of(final String key, final NumericValue<?, ?> value) {
		return of(
				key,
				value.getMinValue().doubleValue(),
				value.getMaxValue().doubleValue(),
				value.getStep().doubleValue(),
				() -> value.getValue().doubleValue(),
				val -> value.fromDouble(val),
				() -> translateValue(key, value)).resetAction(() -> value.resetValue());
	}

	public NumericWidgetBuilder resetAction(final Runnable resetAction) {
		this.resetAction = resetAction;
		return getThis();
	}

	/**
	 * Snaps to the nearest multiple of step, then clamps. With step 0.5 the value 1.3 becomes 0.5
	 * * round(2.6) = 1.5. A step of 0 or less turns snapping off.
	 */
	private double adjustValue(double value) {
		if (step > 0) {
			value = step * Math.round(value / step);
		}
		return Mth.clamp(value, min, max);
	}

	private double getRatio(final double value) {
		// With min 0 and max 10, the value 2.5 maps to ratio 0.25.
		return Mth.clamp((adjustValue(value) - min) / (max - min), 0.0, 1.0);
	}

	private double getValue(final double ratio) {
		// Inverse of getRatio: ratio 0.25 over 0 to 10 gives 2.5, then snapped to the step.
		return adjustValue(Mth.lerp(Mth.clamp(ratio, 0.0, 1.0), min, max));
	}

	/**
	 * The first match wins, checked in the order min, max, default. The plain key is used when no
	 * variant matches or the language lacks the variant. The current value is passed as the format
	 * argument.
	 */
	private static Component translateValue(String key, final NumericValue<?, ?> value) {
		String valueKey = null;
		if (value.isMinValue()) {
			valueKey = ".min";
		} else if (value.isMaxValue()) {
			valueKey = ".max";
		} else if (value.isDefaultValue()) {
			valueKey = ".default";
		}
		if (valueKey != null && Language.getInstance().has(key + valueKey)) {
			key = key + valueKey;
		}
		return Component.translatable(key, value.getValue());
	}

	@Override
	public AbstractWidget build(final int x, final int y, final int width, final int height) {
		return new Widget(x, y, width, height);
	}

	@Override
	NumericWidgetBuilder getThis() {
		return this;
	}

	private final class Widget extends AbstractSliderButton implements ResetableWidget {

		private Widget(final int x, final int y, final int width, final int height) {
			super(x, y, width, height, messageProvider.get(), 0.0);
			this.setTooltip(tooltip);
			this.setTooltipDelay(tooltipDelay);
			this.active = NumericWidgetBuilder.this.active;
			// Sets the starting handle position from the stored value instead of the 0.0 given to
			// the super constructor.
			this.value = getRatio(getter.get());
		}

		@Override
		protected void applyValue() {
			setter.accept(getValue(value));
		}

		@Override
		public boolean keyPressed(final KeyEvent keyEvent) {
			// Uses the default slider handling when the slider is locked, stepping is off, or the
			// key is not Left or Right.
			if (!canChangeValue || step <= 0 || !(keyEvent.isLeft() || keyEvent.isRight())) {
				return super.keyPressed(keyEvent);
			}
			double amount = step;
			if (keyEvent.isLeft()) {
				amount = -amount;
			}
			// Converts the ratio to a value, adds one step, and converts back. At a bound the
			// clamp returns the same ratio, so nothing changes, but the key is still consumed.
			final double newValue = getRatio(getValue(value) + amount);
			if (newValue != value) {
				value = newValue;
				applyValue();
				updateMessage();
			}
			return true;
		}

		@Override
		public void onReset() {
			// The reset action runs first so the getter returns the restored value and the handle
			// moves to it.
			resetAction.run();
			value = getRatio(getter.get());
			updateMessage();
		}

		@Override
		protected void updateMessage() {
			setMessage(messageProvider.get());
		}

	}

}

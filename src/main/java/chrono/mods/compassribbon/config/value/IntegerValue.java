/*
 * Integer setting with a default step of 1, whose fromDouble rounds and clamps through adjustValue
 * before casting to int.
 */
package chrono.mods.compassribbon.config.value;

import org.jspecify.annotations.NonNull;

public class IntegerValue extends NumericValue<IntegerValue, @NonNull Integer> {
    public IntegerValue(int defaultValue, int minValue, int maxValue) {
        super(defaultValue, minValue, maxValue, 1);
    }

    @Override
    public void fromDouble(double value) {
        this.setValue((int) this.adjustValue(value));
    }

    @Override
    protected IntegerValue getThis() {
        return this;
    }
}

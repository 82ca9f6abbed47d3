/*
 * Adds bounds and a step to a setting. Incoming doubles are rounded to the nearest multiple of the
 * step. Then a value that reaches or passes a bound is replaced by that bound's stored value,
 * which starts equal to the bound. Subclasses turn the adjusted double into their own number type
 * in fromDouble.
 */
package chrono.mods.compassribbon.config.value;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.jspecify.annotations.NonNull;

public abstract class NumericValue<T extends AbstractValue<T, V>, @NonNull V extends Number & Comparable<V>> extends AbstractValue<T, V> {
    private final V minValue;
    private final V maxValue;
    private V step;
    /**
     * Stored bounds can differ from the real bounds, so that a value at a bound is saved as
     * another number.
     */
    private V storedMinValue;
    private V storedMaxValue;

    public NumericValue(V defaultValue, V minValue, V maxValue, V step) {
        super(defaultValue);
        this.storedMinValue = minValue;
        this.minValue = minValue;
        this.storedMaxValue = maxValue;
        this.maxValue = maxValue;
        this.step = step;
    }

    public T step(V step) {
        this.step = step;
        return this.getThis();
    }

    public T storedMinValue(V value) {
        this.storedMinValue = value;
        return this.getThis();
    }

    public T storedMaxValue(V value) {
        this.storedMaxValue = value;
        return this.getThis();
    }

    public V getMinValue() {
        return this.minValue;
    }

    public V getMaxValue() {
        return this.maxValue;
    }

    public V getStep() {
        return this.step;
    }

    public boolean isMaxValue() {
        return this.isMaxValue(this.getValue());
    }

    public boolean isMaxValue(V value) {
        return value.compareTo(this.maxValue) >= 0;
    }

    public boolean isMinValue() {
        return this.isMinValue(this.getValue());
    }

    public boolean isMinValue(V value) {
        return value.compareTo(this.minValue) <= 0;
    }

    /**
     * A step of zero or less turns rounding off. Halves round away from zero: with step 2, the
     * value 5 gives 2.5, and rint would give the even 2, but the override gives 3, so the result
     * is 6.
     */
    private double round(double value, double step) {
        if (step <= 0.0) {
            return value;
        }

        value /= step;

        double rounded = Math.rint(value);
        if (Math.abs(value - rounded) == 0.5) {
            rounded = value + Math.copySign(0.5, value);
        }

        return rounded * step;
    }

    protected double adjustValue(double value) {
        value = this.round(value, this.step.doubleValue());

        // Uses <=, so even a value exactly equal to the minimum is swapped for storedMinValue.
        if (value <= this.minValue.doubleValue()) {
            value = this.storedMinValue.doubleValue();
        } else if (value >= this.maxValue.doubleValue()) {
            value = this.storedMaxValue.doubleValue();
        }

        return value;
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(this.getValue());
    }

    @Override
    public void fromJson(JsonElement element) {
        // Non-numeric elements are ignored and leave the value unchanged.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            this.fromDouble(element.getAsDouble());
        }
    }

    public abstract void fromDouble(double value);
}

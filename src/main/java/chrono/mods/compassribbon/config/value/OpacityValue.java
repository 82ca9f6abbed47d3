/*
 * Opacity setting bounded 10 to 100, where any value at or below 10 is set to 0, which counts as
 * transparent.
 */
package chrono.mods.compassribbon.config.value;

public class OpacityValue extends IntegerValue {
    private static final int MIN_OPACITY = 11; // Minimum opacity as MIN_OPACITY - 1 = Transparent

    public OpacityValue(int defaultValue) {
        super(defaultValue, MIN_OPACITY - 1, 100);
        this.storedMinValue(0);
    }

    public boolean isTransparent() {
        return this.isMinValue();
    }
}

/*
 * Tests the config value types directly, without any widgets. It covers BooleanValue's toggle and
 * strict JSON reading, EnumValue's two-way cycling and its camel-case JSON names, and the integer
 * rounding and clamping of NumericValue. It also covers the stored lower limit and OpacityValue's
 * transparency cut-off at 10. Unreadable JSON leaves the current value in place for every type.
 */
package chrono.mods.compassribbon.config.value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonPrimitive;

import org.junit.jupiter.api.Test;

class ValuesTest {
    private enum Side {
        LEFT_HAND, CENTER, RIGHT_HAND
    }

    @Test
    void booleanValueTogglesAndReadsOnlyJsonBooleans() {
        BooleanValue value = new BooleanValue(true);
        value.toggleValue();
        assertEquals(new JsonPrimitive(false), value.toJson());
        // The string "true" is not a JSON boolean, so the value stays false.
        value.fromJson(new JsonPrimitive("true"));
        assertFalse(value.getValue());
        value.fromJson(new JsonPrimitive(true));
        assertTrue(value.isDefaultValue());
    }

    @Test
    void enumValueCyclesBothWaysAndReadsKnownNames() {
        EnumValue<Side> value = new EnumValue<>(Side.LEFT_HAND);
        // Cycling backward from the first constant wraps to RIGHT_HAND, and the plain cycleValue
        // goes forward and wraps back to LEFT_HAND.
        value.cycleValue(true);
        assertEquals(Side.RIGHT_HAND, value.getValue());
        value.cycleValue();
        assertEquals(Side.LEFT_HAND, value.getValue());
        assertEquals(new JsonPrimitive("leftHand"), value.toJson());

        value.fromJson(new JsonPrimitive("rightHand"));
        // "up" names no constant and 1 is not a string, so both leave RIGHT_HAND in place.
        value.fromJson(new JsonPrimitive("up"));
        value.fromJson(new JsonPrimitive(1));
        assertEquals(Side.RIGHT_HAND, value.getValue());
    }

    @Test
    void numericValueRoundsTiesAwayFromZeroAndStoresLimits() {
        IntegerValue value = new IntegerValue(0, -10, 10).storedMinValue(-99);
        // Ties round away from zero: 2.5 gives 3 and -2.5 gives -3.
        value.fromDouble(2.5);
        assertEquals(3, value.getValue());
        value.fromDouble(-2.5);
        assertEquals(-3, value.getValue());
        // -9.6 rounds to -10, the minimum, which is stored as -99 because of storedMinValue.
        value.fromDouble(-9.6);
        assertEquals(-99, value.getValue());
        // 12.0 is clamped to the maximum 10, and the string "4" after it is ignored.
        value.fromJson(new JsonPrimitive(12.0));
        assertEquals(10, value.getValue());
        value.fromJson(new JsonPrimitive("4"));
        assertEquals(new JsonPrimitive(10), value.toJson());
        value.resetValue();
        assertTrue(value.isDefaultValue());
    }

    @Test
    void opacityAtOrBelowTenIsTransparent() {
        OpacityValue value = new OpacityValue(50);
        // 10.4 rounds to 10, which is at or below the cut-off, so 0 is stored and the value reads
        // as transparent.
        value.fromDouble(10.4);
        assertEquals(0, value.getValue());
        assertTrue(value.isTransparent());
        value.fromDouble(11.0);
        assertFalse(value.isTransparent());
    }
}

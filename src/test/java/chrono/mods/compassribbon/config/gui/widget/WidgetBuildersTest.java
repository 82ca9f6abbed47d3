/*
 * Tests each config widget builder on its own, outside any screen: the enum button's Shift-reverse
 * cycling, the slider's steps and bounds under the arrow keys, labels that add a limit or default
 * suffix only when the lang file has it, the label widget's alignment and inertness, and tooltips
 * that appear only when their key is translated. Each builder is built at a fixed position and
 * read back through its message or rendered text. Expected strings depend on the lang file named
 * below.
 */
package chrono.mods.compassribbon.config.gui.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import chrono.mods.compassribbon.config.value.EnumValue;
import chrono.mods.compassribbon.config.value.IntegerValue;
import chrono.mods.compassribbon.config.value.OpacityValue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/**
 * Labels come from the example's lang file (example/assets/cr-example/lang/en_us.json).
 */
class WidgetBuildersTest {
    private enum Mode {
        ALWAYS, COMPASS_IN_HAND, NEVER
    }

    private static String label(AbstractWidget widget) {
        return widget.getMessage().getString();
    }

    @Test
    void enumButtonCyclesBackwardWithShift() {
        // Begins at the first constant, so a step backward has to wrap around to the last one.
        EnumValue<Mode> value = new EnumValue<>(Mode.ALWAYS);
        AbstractButton button = (AbstractButton) EnumWidgetBuilder.of("example.mode", value).build(0, 0, 150, 20);
        // Modifier bit 1 is Shift: Enter then cycles backward from ALWAYS to NEVER, and a plain
        // Enter goes forward from NEVER back to ALWAYS.
        button.onPress(new KeyEvent(KeyEvent.KEY_ENTER, 0, 1));
        assertEquals("Show: never", label(button));
        button.onPress(new KeyEvent(KeyEvent.KEY_ENTER, 0, 0));
        assertEquals("Show: always", label(button));
    }

    @Test
    void sliderArrowsMoveOneStepAndStopAtABound() {
        List<Double> set = new ArrayList<>();
        // The value sits in an array so that the getter, setter and label lambdas can share and
        // change it.
        double[] value = {8.0};
        // Range 0 to 10 in steps of 2, starting at 8. The first right step gives 10, the second is
        // still consumed but stays at the bound without calling the setter, and the left step
        // gives 8, so the setter saw 10 and then 8.
        AbstractWidget slider = NumericWidgetBuilder.of("example.markers", 0.0, 10.0, 2.0, () -> value[0], v -> set.add(value[0] = v), () -> Component.literal("" + value[0]))
            .build(0, 0, 100, 20);
        slider.keyPressed(new KeyEvent(KeyEvent.KEY_ENTER, 0, 0));
        assertTrue(slider.keyPressed(new KeyEvent(KeyEvent.KEY_RIGHT, 0, 0)));
        assertTrue(slider.keyPressed(new KeyEvent(KeyEvent.KEY_RIGHT, 0, 0)));
        assertTrue(slider.keyPressed(new KeyEvent(KeyEvent.KEY_LEFT, 0, 0)));
        assertEquals(List.of(10.0, 8.0), set);
        assertEquals("8.0", label(slider));
    }

    @Test
    void limitAndDefaultLabelsAreUsedOnlyWhenTranslated() {
        IntegerValue markers = new IntegerValue(5, 1, 10);
        // At its default of 5 the markers label has no suffix, so markers have no default label in
        // the lang file.
        assertEquals("Markers: 5", label(IntegerWidgetBuilder.of("example.markers", markers).build(0, 0, 100, 20)));
        markers.setValue(10);
        assertEquals("Markers: 10 (most)", label(IntegerWidgetBuilder.of("example.markers", markers).build(0, 0, 100, 20)));
        markers.setValue(1);
        // Only the maximum has a label for markers; the minimum 1 is shown bare.
        assertEquals("Markers: 1", label(IntegerWidgetBuilder.of("example.markers", markers).build(0, 0, 100, 20)));

        OpacityValue opacity = new OpacityValue(60);
        assertEquals("Opacity: 60% (default)", label(NumericWidgetBuilder.of("example.opacity", opacity).build(0, 0, 100, 20)));
        opacity.fromDouble(5);
        // 5 is at or below 10, so the value is stored as 0, which has the "transparent" label.
        assertEquals("Opacity: transparent", label(NumericWidgetBuilder.of("example.opacity", opacity).build(0, 0, 100, 20)));
        opacity.fromDouble(100);
        // 100 is the maximum, but opacity has no maximum label, so it is shown as a plain
        // percentage.
        assertEquals("Opacity: 100%", label(NumericWidgetBuilder.of("example.opacity", opacity).build(0, 0, 100, 20)));

        // The integer slider keeps the stored limit too: at 10 it stores 0.
        opacity.setValue(11);
        // The value starts at 11 so that one step left reaches exactly 10.
        AbstractWidget slider = IntegerWidgetBuilder.of("example.opacity", opacity).build(0, 0, 100, 20);
        slider.keyPressed(new KeyEvent(KeyEvent.KEY_ENTER, 0, 0));
        slider.keyPressed(new KeyEvent(KeyEvent.KEY_LEFT, 0, 0));
        assertEquals(0, opacity.getValue());
        assertEquals("Opacity: transparent", label(slider));
    }

    @Test
    void labelIsAlignedAndTakesNoClickOrFocus() {
        AbstractWidget label = LabelWidgetBuilder.of("example.note").alignment(LabelWidgetBuilder.Alignment.RIGHT).build(10, 20, 200, 20);
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor();
        label.extractRenderState(gui, 0, 0, 0.0F);
        // With right alignment the text ends at the right edge, 10 + 200: "Changes apply at once"
        // is 21 characters at 6 pixels each here, so it starts at 210 - 126 = 84.
        assertEquals(List.of(new GuiGraphicsExtractor.Text("Changes apply at once", 10 + 200 - 6 * 21, 25, -1)), gui.texts);
        // The label neither consumes a click nor offers a focus path, so keyboard navigation
        // passes over it.
        assertFalse(label.mouseClicked(new MouseButtonEvent(100, 30, 0), false));
        assertNull(label.nextFocusPath(new FocusNavigationEvent() {
        }));
    }

    @Test
    void tooltipOnlyWhenItsKeyIsTranslated() {
        assertEquals("Shows the ribbon at the top of the screen", ButtonWidgetBuilder.of("example.show").build(0, 0, 10, 10).getTooltip().message().getString());
        // example.mode has no tooltip translation, so no tooltip is set at all, not even an empty
        // one.
        assertNull(ButtonWidgetBuilder.of("example.mode").build(0, 0, 10, 10).getTooltip());
    }
}

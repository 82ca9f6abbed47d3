/*
 * Tests the config screen kit in two ways. A screen subclass puts a toggle and an integer slider
 * in one row and a label in another; the test changes them by click and key, then checks that
 * Reset restores only the values and that Done returns to the previous screen. A second test lays
 * out a ConfigListWidget by itself and checks row width and hit testing. Widgets get their real
 * position only when a frame is rendered, so every click first extracts a frame. The resetEnabled
 * field lets the first test switch Reset off.
 */
package chrono.mods.compassribbon.config.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import chrono.mods.compassribbon.config.gui.widget.BooleanWidgetBuilder;
import chrono.mods.compassribbon.config.gui.widget.IntegerWidgetBuilder;
import chrono.mods.compassribbon.config.gui.widget.LabelWidgetBuilder;
import chrono.mods.compassribbon.config.value.BooleanValue;
import chrono.mods.compassribbon.config.value.IntegerValue;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private static final class TestScreen extends AbstractConfigScreen {
        private final BooleanValue flag = new BooleanValue(false);
        private final IntegerValue number = new IntegerValue(5, 1, 10);
        private boolean resetEnabled = true;
        private AbstractWidget toggle;
        private AbstractWidget slider;
        private AbstractWidget label;

        private TestScreen(final Screen previous) {
            super("example.title", previous, true);
        }

        @Override
        protected void init() {
            super.init();
            label = LabelWidgetBuilder.of("example.note").build(100, 0, 200, 20);
            toggle = BooleanWidgetBuilder.of("example.show", flag).build(60, 0, 150, 20);
            slider = IntegerWidgetBuilder.of("example.markers", number).build(220, 0, 150, 20);
            addRow(toggle, slider);
            addRow(label);
        }

        @Override
        public boolean isResetEnabled() {
            return resetEnabled;
        }
    }

    /**
     * Rendering first lets the list place the widgets, moving them from y 0 to their row's y. The
     * click then lands one pixel inside the widget's top-left corner.
     */
    private static void frameAndClick(final Screen screen, final AbstractWidget widget) {
        screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0.0F);
        screen.mouseClicked(new MouseButtonEvent(widget.getX() + 1, widget.getY() + 1, 0), false);
    }

    @Test
    void resetResetsTheRowsAndDoneGoesBack() {
        final Screen previous = new Screen(Component.literal("Previous")) {
        };
        final TestScreen screen = new TestScreen(previous);
        Minecraft.getInstance().setScreen(screen);
        // The flag's default is false, so one click makes it true, which the label shows as
        // "shown".
        frameAndClick(screen, screen.toggle);
        assertEquals("Ribbon: shown", screen.toggle.getMessage().getString());
        screen.slider.keyPressed(new KeyEvent(KeyEvent.KEY_ENTER, 0, 0));
        // One step right takes the slider from its default 5 to 6.
        screen.slider.keyPressed(new KeyEvent(KeyEvent.KEY_RIGHT, 0, 0));
        assertEquals("Markers: 6", screen.slider.getMessage().getString());
        // The label text is changed by hand so that the check after Reset shows labels keep their
        // text.
        screen.label.setMessage(Component.literal("changed"));
        final AbstractWidget reset = screen.children().get(2);
        final AbstractWidget done = screen.children().get(3);
        assertEquals("Reset", reset.getMessage().getString());

        screen.resetEnabled = false;
        // The frame reads isResetEnabled and makes the button inactive, so this click leaves the
        // flag true.
        frameAndClick(screen, reset);
        assertFalse(reset.active);
        assertTrue(screen.flag.getValue());

        screen.resetEnabled = true;
        frameAndClick(screen, reset);
        assertTrue(screen.flag.isDefaultValue() && screen.number.isDefaultValue());
        assertEquals("Ribbon: hidden", screen.toggle.getMessage().getString());
        assertEquals("Markers: 5", screen.slider.getMessage().getString());
        // Reset restores the values and the labels of the toggle and the slider, but the label
        // widget keeps "changed".
        assertEquals("changed", screen.label.getMessage().getString());

        frameAndClick(screen, done);
        assertSame(previous, Minecraft.getInstance().screen);
    }

    @Test
    void listRowsWidenTheRowAndFindTheHoveredWidget() {
        final ConfigListWidget list = new ConfigListWidget(Minecraft.getInstance(), 400, 200, 20, 20);
        // With no rows the row width is 2.
        assertEquals(2, list.getRowWidth());
        final AbstractWidget left = LabelWidgetBuilder.of("a").build(95, 0, 100, 20);
        final AbstractWidget right = LabelWidgetBuilder.of("b").build(205, 0, 100, 20);
        list.addRow(left, right);
        list.addRow(LabelWidgetBuilder.of("c").build(150, 0, 100, 20));
        // This is the widest row's span: the left widget starts at 95 and the right one ends at
        // 205 + 100 = 305, so 305 - 95 = 210.
        assertEquals(210, list.getRowWidth());

        list.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0.0F);
        // Rendering sets each widget's y, and the first row lands at 22.
        assertEquals(22, right.getY());
        // Point 250,30 falls inside the right widget, which covers x 205 to 305 and y 22 to 42. x
        // 200 lies in the gap between 195 and 205, and y 100 misses the first row.
        assertEquals(Optional.of(right), list.getHoveredWidget(250, 30));
        assertEquals(Optional.empty(), list.getHoveredWidget(200, 30));
        assertEquals(Optional.empty(), list.getHoveredWidget(250, 100));
    }
}

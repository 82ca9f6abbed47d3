@NullMarked
package chrono.mods.compassribbon.config.gui.widget;

import org.jspecify.annotations.NullMarked;

@NullMarked
package chrono.mods.compassribbon.config.gui;

import org.jspecify.annotations.NullMarked;

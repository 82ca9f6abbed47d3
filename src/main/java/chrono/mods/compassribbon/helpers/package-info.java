@NullMarked
package chrono.mods.compassribbon.helpers;

import org.jspecify.annotations.NullMarked;

/**
 * Makes JSpecify non-null the default across the server mixin package.
 */
@NullMarked
package chrono.mods.compassribbon.mixin.server;

import org.jspecify.annotations.NullMarked;

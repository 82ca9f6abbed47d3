/**
 * Makes JSpecify non-null the default across the client mixin package.
 */
@NullMarked
package chrono.mods.compassribbon.mixin.client;

import org.jspecify.annotations.NullMarked;

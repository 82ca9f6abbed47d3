/**
 * Makes JSpecify non-null the default across the network package.
 */
@NullMarked
package chrono.mods.compassribbon.network;

import org.jspecify.annotations.NullMarked;

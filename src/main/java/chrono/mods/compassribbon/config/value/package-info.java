/**
 * Makes types in this package non-null unless annotated Nullable.
 */
@NullMarked
package chrono.mods.compassribbon.config.value;

import org.jspecify.annotations.NullMarked;

// Stand-in (stubs/) for Minecraft 26.1's FormattedCharSequence: plain text, without styles.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}

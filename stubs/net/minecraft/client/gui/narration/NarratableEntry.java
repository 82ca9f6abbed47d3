// Stand-in (stubs/) for Minecraft 26.1's NarratableEntry; narration is not rebuilt.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}

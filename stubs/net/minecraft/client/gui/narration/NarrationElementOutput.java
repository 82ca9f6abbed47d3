// Stand-in (stubs/) for Minecraft 26.1's NarrationElementOutput; narration is not rebuilt.
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
    void add(Component text);
}

// Stand-in (stubs/) for Minecraft 26.1's FocusNavigationEvent; not the real game.
package net.minecraft.client.gui.navigation;

public interface FocusNavigationEvent {
}

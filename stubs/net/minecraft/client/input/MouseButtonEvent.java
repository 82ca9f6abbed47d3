// Stand-in (stubs/) for Minecraft 26.1's MouseButtonEvent, at a GUI position; not the real game.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int modifiers) implements InputWithModifiers {
}

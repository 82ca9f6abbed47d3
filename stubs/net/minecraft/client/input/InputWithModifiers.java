// Stand-in (stubs/) for Minecraft 26.1's InputWithModifiers; the modifier bits are GLFW's (1 is Shift).
package net.minecraft.client.input;

public interface InputWithModifiers {
    int modifiers();

    default boolean hasShiftDown() {
        return (this.modifiers() & 1) != 0;
    }
}

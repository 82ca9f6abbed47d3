// Stand-in (stubs/) for Minecraft 26.1's KeyEvent; key codes are GLFW's.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) implements InputWithModifiers {
    public static final int KEY_SPACE = 32;
    public static final int KEY_ENTER = 257;
    public static final int KEY_RIGHT = 262;
    public static final int KEY_LEFT = 263;

    public boolean isLeft() {
        return this.key == KEY_LEFT;
    }

    public boolean isRight() {
        return this.key == KEY_RIGHT;
    }

    /**
     * Keypad Enter is not a selection key here, unlike in Minecraft.
     */
    public boolean isSelection() {
        return this.key == KEY_ENTER || this.key == KEY_SPACE;
    }
}

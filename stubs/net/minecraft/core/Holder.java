// Stand-in (stubs/) for Minecraft 26.1's Holder of a registry entry; not the real game.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}

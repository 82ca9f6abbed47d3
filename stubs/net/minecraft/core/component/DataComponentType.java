// Stand-in (stubs/) for Minecraft 26.1's DataComponentType: a key of an item stack's components.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}

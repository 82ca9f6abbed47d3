// Stand-in (stubs/) for Minecraft 26.1's Item; items are compared by identity.
package net.minecraft.world.item;

public class Item {
}

// Stand-in (stubs/) for Minecraft 26.1's player Inventory: slots 0 to 8 are the hot bar, 0 to 35 the main
// inventory, 36 to 39 the armour and 40 the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int INV_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;

    private final ItemStack[] items = new ItemStack[SLOT_OFFHAND + 1];
    private int selected;

    public Inventory() {
        Arrays.fill(this.items, ItemStack.EMPTY);
    }

    public static int getSelectionSize() {
        return 9;
    }

    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        this.items[slot] = stack;
    }

    public ItemStack getSelectedItem() {
        return this.items[this.selected];
    }

    public void setSelectedSlot(int slot) {
        this.selected = slot;
    }
}

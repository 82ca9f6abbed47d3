/*
 * Answers whether, and where, a player's inventory holds given items, limited by an ItemSlot
 * scope. Both searches check the off hand first for any scope but NONE, then either the selected
 * hand slot or the main inventory slots counted up from index zero.
 */
package chrono.mods.compassribbon.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.NonNull;

public class InventoryUtils {

  /**
   * Search scope: NONE turns the search off, HAND covers the off hand plus the selected slot, and
   * HOT_BAR and INVENTORY scan from slot zero up to the hot bar size or the full inventory size.
   */
  public enum ItemSlot {
    NONE,
    INVENTORY,
    HOT_BAR,
    HAND
  }

  /**
   * NONE counts as a match, so a caller that needs no item passes every check.
   */
  public static boolean containsItem(Inventory inventory, ItemSlot slot, Item item) {
    if (slot == ItemSlot.NONE) {
      return true;
    }

    // Check the off hand
    if (inventory.getItem(Inventory.SLOT_OFFHAND).getItem() == item) {
      return true;
    }

    if (slot == ItemSlot.HAND) {
      return inventory.getSelectedItem().getItem() == item;
    } else {
      for (int n = 0; n < (slot == ItemSlot.HOT_BAR ? Inventory.getSelectionSize() : Inventory.INV_SIZE); ++n) {
        if (inventory.getItem(n).getItem() == item) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Matches come back in search order, off hand first; NONE yields an empty list rather than every
   * stack.
   */
  public static List<ItemStack> findItems(Inventory inventory, ItemSlot slot, Set<@NonNull Item> items) {
    List<ItemStack> stacks = new ArrayList<>();

    if (slot == ItemSlot.NONE) {
      return stacks;
    }

    // Check the off hand
    ItemStack stack = inventory.getItem(Inventory.SLOT_OFFHAND);
    if (items.contains(stack.getItem())) {
      stacks.add(stack);
    }

    if (slot == ItemSlot.HAND) {
      stack = inventory.getSelectedItem();
      if (items.contains(stack.getItem())) {
        stacks.add(stack);
      }
    } else {
      for (int n = 0; n < (slot == ItemSlot.HOT_BAR ? Inventory.getSelectionSize() : Inventory.INV_SIZE); ++n) {
        stack = inventory.getItem(n);
        if (items.contains(stack.getItem())) {
          stacks.add(stack);
        }
      }
    }
    return stacks;
  }

  public static List<ItemStack> findItems(Inventory inventory, ItemSlot slot, Item item) {
    return findItems(inventory, slot, Set.of(item));
  }
}

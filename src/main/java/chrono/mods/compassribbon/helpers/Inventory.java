/*
 * Checks for, or collects, stacks of a given item in a player inventory, limited by an ItemSlot
 * value. Both methods look in the same places in the same order: the first off-hand stack, then
 * either the stack from method_7391 (HAND) or a leading run of the main list (HOT_BAR, INVENTORY).
 */
package chrono.mods.compassribbon.helpers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class Inventory
{
    /**
     * Sets how much of the inventory a search covers.
     */
    public enum ItemSlot
    {
        NONE,
        INVENTORY,
        HOT_BAR,
        HAND
    }

    public static boolean containsItem(class_1661 inventory, ItemSlot slot, class_1792 item)
    {
        if (slot == ItemSlot.NONE)
        {
            // NONE means no item is required, so the check passes without reading the inventory.
            return true;
        }
        // The off-hand stack is always checked
        else if (inventory.field_7544.get(0).method_7909() == item)
        {
            return true;
        }
        else if (slot == ItemSlot.HAND)
        {
            // Under HAND the main list is never scanned.
            return inventory.method_7391().method_7909() == item;
        }
        else
        {
            // Only the hot bar slots, or the whole main inventory
            for (int n = 0; n < (slot == ItemSlot.HOT_BAR ? class_1661.method_7368() : inventory.field_7547.size()); n++)
            {
                if (inventory.field_7547.get(n).method_7909() == item)
                {
                    return true;
                }
            }
        }

        return false;
    }

    public static List<class_1799> findItems(class_1661 inventory, ItemSlot slot, class_1792 item)
    {
        // Holds the inventory's own stack objects in scan order; an empty list means no match.
        List<class_1799> itemStacks = new ArrayList<>();

        if (slot == ItemSlot.NONE)
        {
            // NONE gives no stacks here, although containsItem returns true for it.
            return itemStacks;
        }

        // The off-hand stack is always checked
        class_1799 itemStack = inventory.field_7544.get(0);

        if (itemStack.method_7909() == item)
        {
            itemStacks.add(itemStack);
        }

        if (slot == ItemSlot.HAND)
        {
            itemStack = inventory.method_7391();

            if (itemStack.method_7909() == item)
            {
                itemStacks.add(itemStack);
            }
        }
        else
        {
            // Only the hot bar slots, or the whole main inventory
            for (int n = 0; n < (slot == ItemSlot.HOT_BAR ? class_1661.method_7368() : inventory.field_7547.size()); n++)
            {
                itemStack = inventory.field_7547.get(n);

                if (itemStack.method_7909() == item)
                {
                    itemStacks.add(itemStack);
                }
            }
        }

        return itemStacks;
    }
}

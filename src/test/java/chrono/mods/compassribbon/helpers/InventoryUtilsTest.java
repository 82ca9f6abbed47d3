/*
 * Pins which slots each InventoryUtils.ItemSlot kind searches, using a compass in hot bar slot 8,
 * which is also the selected slot, a map in main inventory slot 9 and a map in the off hand. HAND
 * means the selected slot plus the off hand, HOT_BAR means slots 0 to 8 plus the off hand, and
 * INVENTORY adds the main slots. The off hand is searched with every kind except NONE and is
 * listed first. Clearing the off hand then shows which kinds still find a map.
 */
package chrono.mods.compassribbon.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import chrono.mods.compassribbon.helpers.InventoryUtils.ItemSlot;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class InventoryUtilsTest {
    @Test
    void searchesTheSlotsOfEachKindAndAlwaysTheOffHand() {
        Inventory inventory = new Inventory();
        ItemStack compass = new ItemStack(Items.COMPASS);
        ItemStack mainMap = new ItemStack(Items.FILLED_MAP);
        ItemStack offHandMap = new ItemStack(Items.FILLED_MAP);
        inventory.setItem(8, compass);
        inventory.setItem(9, mainMap);
        inventory.setItem(Inventory.SLOT_OFFHAND, offHandMap);
        inventory.setSelectedSlot(8);

        // With NONE nothing is searched and no stacks are found, yet containsItem still answers
        // true for AIR.
        assertTrue(InventoryUtils.containsItem(inventory, ItemSlot.NONE, Items.AIR));
        assertEquals(List.of(), InventoryUtils.findItems(inventory, ItemSlot.NONE, Items.FILLED_MAP));
        assertTrue(InventoryUtils.containsItem(inventory, ItemSlot.HAND, Items.FILLED_MAP));
        // Slot 8 holds the compass, so the only map in hand is the off-hand one.
        assertEquals(List.of(offHandMap), InventoryUtils.findItems(inventory, ItemSlot.HAND, Items.FILLED_MAP));
        assertEquals(List.of(compass), InventoryUtils.findItems(inventory, ItemSlot.HAND, Items.COMPASS));
        // Slot 9 lies past the hot bar, so HOT_BAR finds only the off-hand map.
        assertEquals(List.of(offHandMap), InventoryUtils.findItems(inventory, ItemSlot.HOT_BAR, Items.FILLED_MAP));
        assertEquals(List.of(offHandMap, mainMap), InventoryUtils.findItems(inventory, ItemSlot.INVENTORY, Items.FILLED_MAP));

        inventory.setItem(Inventory.SLOT_OFFHAND, ItemStack.EMPTY);
        assertFalse(InventoryUtils.containsItem(inventory, ItemSlot.HAND, Items.FILLED_MAP));
        assertFalse(InventoryUtils.containsItem(inventory, ItemSlot.HOT_BAR, Items.FILLED_MAP));
        assertTrue(InventoryUtils.containsItem(inventory, ItemSlot.HOT_BAR, Items.COMPASS));
        // With the off hand empty, only INVENTORY still reaches the map in slot 9.
        assertTrue(InventoryUtils.containsItem(inventory, ItemSlot.INVENTORY, Items.FILLED_MAP));
    }
}

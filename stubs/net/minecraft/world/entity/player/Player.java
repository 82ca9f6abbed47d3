// Stand-in (stubs/) for Minecraft 26.1's Player: an id and an inventory.
package net.minecraft.world.entity.player;

import java.util.UUID;

public class Player {
    private final UUID uuid;
    private final Inventory inventory = new Inventory();

    public Player(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public Inventory getInventory() {
        return this.inventory;
    }
}

// Stand-in (stubs/) for Minecraft 26.1's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public void placeNewPlayer(ServerPlayer player) {
        this.players.add(player);
    }

    public void remove(ServerPlayer player) {
        this.players.remove(player);
    }

    public List<ServerPlayer> getPlayers() {
        return this.players;
    }
}

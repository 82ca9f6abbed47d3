/*
 * Tests map sync from server to client through the mod's Example helpers: a map update sends the
 * map's MapInfo to the client, where ClientNetworkHandler must hold what MapInfo.fromItemStack
 * builds on the server side. The tests also pin down when an unchanged map is sent again and that
 * only a ServerPlayer's map packet is forwarded. They also check the blink timing after a compass
 * is bound, read off a swapped clock.
 */
package chrono.mods.compassribbon.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import chrono.mods.compassribbon.example.Example;
import chrono.mods.compassribbon.helpers.MapInfo;
import chrono.mods.compassribbon.helpers.MapMarker;
import chrono.mods.compassribbon.mixin.client.CompassItemMixin;
import chrono.mods.compassribbon.mixin.server.MapItemMixin;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.LongSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.Util;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.MapDecorations;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapBanner;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.saveddata.maps.MapFrame;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class MapSyncTest {
    /**
     * JUnit makes a new test instance for each test method by default, so each test gets a fresh
     * Level.
     */
    private final Level level = new Level();

    /**
     * Runs once before all tests, so whatever startMod sets up is shared by them. Each test uses
     * its own map id so that their entries, read through static ClientNetworkHandler calls, stay
     * apart.
     */
    @BeforeAll
    static void startMod() throws Exception {
        Example.startMod();
    }

    /**
     * Stores the data in the level under the id and returns a filled map whose MAP_ID points at
     * it, so the data can be looked up from the stack through the level.
     */
    private ItemStack map(int id, MapItemSavedData data) {
        level.setMapData(new MapId(id), data);
        ItemStack stack = new ItemStack(Items.FILLED_MAP);
        stack.set(DataComponents.MAP_ID, new MapId(id));
        return stack;
    }

    private ItemStack map(int id) {
        return map(id, new MapItemSavedData(0, 0, (byte) 0, true, false, Level.OVERWORLD));
    }

    @Test
    void mapUpdateLeavesTheClientHoldingTheServersMapInfo() {
        MapItemSavedData data = new MapItemSavedData(16, -32, (byte) 2, true, false, Level.OVERWORLD);
        data.cr$getBannerMarkers().put("farm", new MapBanner(new BlockPos(5, 70, 5), MapDecorationTypes.WHITE_BANNER, Optional.of(Component.literal("Farm"))));
        data.cr$getBannerMarkers().put("well", new MapBanner(new BlockPos(-5, 70, 5), MapDecorationTypes.WHITE_BANNER, Optional.empty()));
        data.cr$getFrameMarkers().put("frame", new MapFrame(new BlockPos(1, 2, 3), 0));
        ItemStack stack = map(101, data);
        stack.set(DataComponents.MAP_DECORATIONS, new MapDecorations(Map.of("x", new MapDecorations.Entry(MapDecorationTypes.RED_X, -7.9, 12.5, 0.0F))));

        assertTrue(Example.mapUpdate(stack, level, new ServerPlayer(UUID.randomUUID())));

        MapInfo received = ClientNetworkHandler.getMapInfo(new MapId(101));
        assertEquals(MapInfo.fromItemStack(stack, level), received);
        // The red X at x -7.9, z 12.5 comes back as (-7, 64, 12): its x and z are cut toward zero,
        // and its y is the 64 of the position passed to getMarkers. Only the named banner carries
        // a label.
        assertEquals(List.of(
                new MapMarker(1, 2, 3, MapDecorationTypes.FRAME),
                new MapMarker(-7, 64, 12, MapDecorationTypes.RED_X),
                new MapMarker(-5, 70, 5, MapDecorationTypes.WHITE_BANNER),
                new MapMarker(5, 70, 5, MapDecorationTypes.WHITE_BANNER, "Farm")),
            received.getMarkers(new Vec3(16, 64, -32)));
        assertTrue(ClientNetworkHandler.recentChange());
    }

    @Test
    void unchangedMapIsSentAgainOnlyAfterThatPlayerLeaves() {
        ItemStack stack = map(102);
        ServerPlayer player = new ServerPlayer(UUID.randomUUID());
        ServerPlayer other = new ServerPlayer(UUID.randomUUID());
        PlayerList players = new PlayerList();
        players.placeNewPlayer(player);

        // A second update of the same unchanged map to the same player sends nothing, while
        // another player still gets it. After the first player leaves, the client's info for the
        // map is gone, and only the player who left gets it again.
        assertTrue(Example.mapUpdate(stack, level, player));
        assertFalse(Example.mapUpdate(stack, level, player));
        assertTrue(Example.mapUpdate(stack, level, other));

        Example.leave(players, player);
        assertNull(ClientNetworkHandler.getMapInfo(new MapId(102)));
        assertFalse(Example.mapUpdate(stack, level, other));
        assertTrue(Example.mapUpdate(stack, level, player));
    }

    @Test
    void onlyAServerPlayersMapPacketIsForwarded() {
        ItemStack stack = map(103);
        Player clientPlayer = new Player(UUID.randomUUID());
        // The handler is fed a plain client Player with the game's own packet, then a ServerPlayer
        // with no packet; neither leaves MapInfo on the client.
        new MapItemMixin().cr$getUpdatePacket(stack, level, clientPlayer,
            new CallbackInfoReturnable<>("getUpdatePacket", false, Items.FILLED_MAP.getUpdatePacket(stack, level, clientPlayer)));
        new MapItemMixin().cr$getUpdatePacket(stack, level, new ServerPlayer(UUID.randomUUID()),
            new CallbackInfoReturnable<Packet<?>>("getUpdatePacket", false, null));
        assertNull(ClientNetworkHandler.getMapInfo(new MapId(103)));

        // A map id with no data in the level, and an item that is not a map, both give no MapInfo.
        ItemStack unknown = new ItemStack(Items.FILLED_MAP);
        unknown.set(DataComponents.MAP_ID, new MapId(999));
        assertNull(MapInfo.fromItemStack(unknown, level));
        assertNull(MapInfo.fromItemStack(new ItemStack(Items.COMPASS), level));
    }

    @Test
    void bindingACompassBlinksForFiveSeconds() {
        LongSupplier clock = Util.timeSource;
        long[] millis = {100_000};
        // The fake clock counts nanoseconds: at offset 1200 it reads 101_200 ms, that is
        // 101_200_000_000 ns.
        Util.timeSource = () -> millis[0] * 1_000_000L;
        try {
            Example.callHandler(new CompassItemMixin(), "cr$useOn", new CallbackInfoReturnable<>("useOn", false, InteractionResult.SUCCESS));
            boolean[] blink = new boolean[6];
            long[] after = {0, 499, 500, 1200, 4499, 5200};
            for (int i = 0; i < after.length; i++) {
                millis[0] = 100_000 + after[i];
                blink[i] = ClientNetworkHandler.recentChange();
            }
            // Offsets 0 and 499 blink, 500 does not, 1200 and 4499 do, and 5200, past five
            // seconds, does not.
            assertEquals("[true, true, false, true, true, false]", Arrays.toString(blink));
        } finally {
            // Restoring the clock keeps the fake time out of later tests.
            Util.timeSource = clock;
        }
    }
}

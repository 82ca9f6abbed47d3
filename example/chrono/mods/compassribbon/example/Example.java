/*
 * Runs the mod through a scripted session and prints what happens at each step. It first calls the
 * entrypoints that fabric.mod.json lists. It then builds a level holding one map with two banners,
 * a frame and an item decoration, and puts that map in a player's hot bar. Each map update asks
 * MapItem for its packet and then invokes MapItemMixin's handler by reflection, after which the
 * client's map store in ClientNetworkHandler may hold a new MapInfo. The ribbon step and the later
 * update steps read that store. Leaving the game runs PlayerManagerMixin's handler, then
 * PlayerList.remove, then the client disconnect event, and the last step drives a settings screen
 * built from the config widget builders.
 */
package chrono.mods.compassribbon.example;

import chrono.mods.compassribbon.config.gui.AbstractConfigScreen;
import chrono.mods.compassribbon.config.gui.ConfigListWidget;
import chrono.mods.compassribbon.config.gui.widget.BooleanWidgetBuilder;
import chrono.mods.compassribbon.config.gui.widget.EnumWidgetBuilder;
import chrono.mods.compassribbon.config.gui.widget.IntegerWidgetBuilder;
import chrono.mods.compassribbon.config.gui.widget.LabelWidgetBuilder;
import chrono.mods.compassribbon.config.gui.widget.NumericWidgetBuilder;
import chrono.mods.compassribbon.config.value.BooleanValue;
import chrono.mods.compassribbon.config.value.EnumValue;
import chrono.mods.compassribbon.config.value.IntegerValue;
import chrono.mods.compassribbon.config.value.OpacityValue;
import chrono.mods.compassribbon.helpers.InventoryUtils;
import chrono.mods.compassribbon.helpers.MapInfo;
import chrono.mods.compassribbon.helpers.MapMarker;
import chrono.mods.compassribbon.helpers.RibbonMapMarker;
import chrono.mods.compassribbon.mixin.server.MapItemMixin;
import chrono.mods.compassribbon.mixin.server.PlayerManagerMixin;
import chrono.mods.compassribbon.network.ClientNetworkHandler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.component.MapDecorations;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapBanner;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.saveddata.maps.MapFrame;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Does the game's part for the mod on the stand-in in stubs/, as Fabric Loader, the game and Mixin would, and
 * prints what it sees. Not a test; the tests reuse its host steps.
 */
public final class Example {

    /**
     * The steps must run in this order because they share state: steps after 2 reuse the map,
     * level and player built there, and steps 4 to 6 read and change the client's map store that
     * step 3 fills.
     */
    public static void main(String[] args) throws Exception {
        System.out.println("1. Fabric Loader starts the mod");
        // This has to run first, because the entrypoints set up the network handlers and
        // CompassRibbonClient registers the disconnect listener that step 6 relies on.
        startMod();

        System.out.println("2. A level with one map, and a player holding it in the hot bar");
        Level level = new Level();
        MapId mapId = new MapId(7);
        MapItemSavedData data = new MapItemSavedData(100, -200, (byte) 1, true, false, Level.OVERWORLD);
        // Banners and frames go into the maps that the cr$ accessors return, keyed by a name.
        // Putting a new entry under an existing key replaces the old one, which is how step 5
        // moves "home".
        data.cr$getBannerMarkers().put("home", new MapBanner(new BlockPos(180, 70, -120), MapDecorationTypes.RED_BANNER, Optional.of(Component.literal("Home"))));
        data.cr$getBannerMarkers().put("mine", new MapBanner(new BlockPos(40, 12, -260), MapDecorationTypes.WHITE_BANNER, Optional.of(Component.literal("Mine"))));
        data.cr$getFrameMarkers().put("frame", new MapFrame(new BlockPos(110, 65, -190), 0));
        level.setMapData(mapId, data);
        ItemStack map = new ItemStack(Items.FILLED_MAP);
        map.set(DataComponents.MAP_ID, mapId);
        // The item carries its own decoration apart from the saved data: a red X at x 300.8, z
        // -420.3, rotated 180.
        map.set(DataComponents.MAP_DECORATIONS, new MapDecorations(Map.of("target", new MapDecorations.Entry(MapDecorationTypes.RED_X, 300.8, -420.3, 180.0F))));
        ServerPlayer player = new ServerPlayer(UUID.fromString("00000000-0000-0000-0000-000000000001"));
        // Slot 3 lies in the hot bar, which step 4 searches; InventoryUtilsTest shows that slot 9
        // falls outside HOT_BAR.
        player.getInventory().setItem(3, map);
        PlayerList playerList = new PlayerList();
        playerList.placeNewPlayer(player);

        System.out.println("3. The game builds the map update packet");
        System.out.println("   sent: " + mapUpdate(map, level, player));
        MapInfo clientInfo = ClientNetworkHandler.getMapInfo(mapId);
        System.out.println("   client holds: " + clientInfo);
        // This compares the client's copy with a MapInfo built fresh from the same stack and
        // level, so true means the update carried the full map state across.
        System.out.println("   equal to the server's: " + clientInfo.equals(MapInfo.fromItemStack(map, level)) + ", recentChange: " + ClientNetworkHandler.recentChange());

        System.out.println("4. The client's ribbon, viewer at 120/64/-150 facing yaw 90");
        Vec3 viewer = new Vec3(120, 64, -150);
        // Only maps in the hot bar or off hand are searched, and each one's MapInfo is looked up
        // by its map id from what the client received, not from the server's level.
        for (ItemStack stack : InventoryUtils.findItems(player.getInventory(), InventoryUtils.ItemSlot.HOT_BAR, Items.FILLED_MAP)) {
            MapInfo info = ClientNetworkHandler.getMapInfo(stack.get(DataComponents.MAP_ID));
            // getMarkers keeps only the markers the viewer can see; MapMarkersTest shows that this
            // limit depends on the map's tracking flags and its range around the center.
            for (MapMarker marker : info.getMarkers(viewer)) {
                // The viewer's yaw of 90 and the map's maximum distance go in with each marker,
                // and RibbonMapMarker derives distance, pitch and yaw from them as MapMarkersTest
                // traces.
                RibbonMapMarker ribbon = new RibbonMapMarker(viewer, 90.0, marker, info.getMaxDistance());
                System.out.printf("   %s '%s': distance %.1f of %.0f, pitch %.1f, yaw %.1f%n", ribbon.getAssetId(), ribbon.getName(), ribbon.getDistance(), ribbon.getMaxDistance(), ribbon.getPitch(), ribbon.getYaw());
            }
        }

        System.out.println("5. Updates again");
        // mapUpdate compares object identity, so this prints false unless the handler stored a new
        // MapInfo object, even one whose contents are equal.
        System.out.println("   nothing changed, sent: " + mapUpdate(map, level, player));
        // Same key, x moved from 180 to 190, so the saved data no longer matches the client's
        // copy.
        data.cr$getBannerMarkers().put("home", new MapBanner(new BlockPos(190, 70, -120), MapDecorationTypes.RED_BANNER, Optional.of(Component.literal("Home"))));
        System.out.println("   banner moved, sent: " + mapUpdate(map, level, player));

        System.out.println("6. The player leaves and comes back");
        leave(playerList, player);
        // The disconnect event ran CompassRibbonClient's listener, which clears the client's maps,
        // so this shows what getMapInfo gives after clearing.
        System.out.println("   players: " + playerList.getPlayers().size() + ", client map after leaving: " + ClientNetworkHandler.getMapInfo(mapId));
        playerList.placeNewPlayer(player);
        // Re-adding the same player object and updating again shows whether the server side sends
        // the map again from scratch.
        System.out.println("   after rejoining, sent: " + mapUpdate(map, level, player));

        System.out.println("7. The config-screen kit");
        showScreen();
    }

    /**
     * Fabric Loader's part: calls the entrypoints that fabric.mod.json names, main ones first.
     */
    public static void startMod() throws Exception {
        // If fabric.mod.json is missing, getResourceAsStream returns null and the
        // InputStreamReader constructor throws NullPointerException.
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Every class listed under "main" needs a public no-argument constructor and must
        // implement ModInitializer, or newInstance or the cast throws. All of them run in list
        // order before any client class runs.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // If the "client" array is absent, getAsJsonArray returns null and the loop throws.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /**
     * The game asks MapItem for the update packet, and Mixin runs MapItemMixin's handler at its return. Tells
     * whether the client received a new MapInfo.
     */
    public static boolean mapUpdate(ItemStack stack, Level level, ServerPlayer player) {
        // This keeps the reference, not a copy, because the check at the end is by identity: it
        // gives true when the handler stored any different object, including a first one where
        // there was none.
        MapInfo before = ClientNetworkHandler.getMapInfo(stack.get(DataComponents.MAP_ID));
        // This mirrors what Mixin passes at a return point: the target method's name, not
        // cancellable, and the packet that the real getUpdatePacket returned.
        CallbackInfoReturnable<?> callbackInfo = new CallbackInfoReturnable<>("getUpdatePacket", false, ((MapItem) stack.getItem()).getUpdatePacket(stack, level, player));
        // The arguments go straight to Method.invoke, so their order must match the handler's
        // parameters.
        callHandler(new MapItemMixin(), "cr$getUpdatePacket", stack, level, player, callbackInfo);
        return ClientNetworkHandler.getMapInfo(stack.get(DataComponents.MAP_ID)) != before;
    }

    /**
     * The player leaves: PlayerList.remove with PlayerManagerMixin's handler at its head, then the client's
     * disconnect event.
     */
    public static void leave(PlayerList playerList, ServerPlayer player) {
        // The handler runs before remove, as a head injection would, so it sees the player while
        // it is still in the list.
        callHandler(new PlayerManagerMixin(), "cr$remove", player, new CallbackInfo("remove", false));
        playerList.remove(player);
        // A fresh ClientPacketListener and the shared Minecraft instance go to every registered
        // disconnect listener.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new ClientPacketListener(), Minecraft.getInstance());
    }

    /**
     * Calls a mixin's handler method, private or not, as the merged target class would.
     */
    public static void callHandler(Object mixin, String name, Object... args) {
        try {
            // Only methods declared on the mixin class itself are searched, and the first one
            // whose name matches is called. An argument list that doesn't fit its parameters
            // throws IllegalArgumentException unwrapped.
            for (Method method : mixin.getClass().getDeclaredMethods()) {
                if (method.getName().equals(name)) {
                    // Handlers may be private, so access has to be opened before the call.
                    method.setAccessible(true);
                    method.invoke(mixin, args);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside the handler arrives as InvocationTargetException and is
            // rethrown here, wrapped.
            throw new IllegalStateException(e);
        }
        // This is reached only when no declared method has the given name.
        throw new IllegalArgumentException("No handler " + name);
    }

    private static void showScreen() {
        Minecraft minecraft = Minecraft.getInstance();
        Screen previous = new Screen(Component.literal("Previous")) {
        };
        // The previous screen is set first because Done has to return to it; the check at the end
        // compares against this exact object.
        minecraft.setScreen(previous);
        ExampleScreen screen = new ExampleScreen(previous);
        // Setting the screen lays it out through init, so width, height and the show, mode and
        // opacity fields are filled only after this line.
        minecraft.setScreen(screen);
        System.out.println("   opened at " + screen.width + " x " + screen.height + ":");
        printFrame(screen);
        // A plain click flips the boolean from true to false and steps the enum forward from
        // ALWAYS to COMPASS_IN_HAND.
        click(screen, screen.show, 0);
        click(screen, screen.mode, 0);
        System.out.println("   pressed the boolean and the enum:");
        printFrame(screen);
        // Modifier bit 1 is Shift, which steps the enum backward, from COMPASS_IN_HAND back to
        // ALWAYS.
        click(screen, screen.mode, 1);
        System.out.println("   the enum with Shift: " + screen.mode.getMessage().getString());
        // Enter puts the slider into its value-changing mode, and only then does the right arrow
        // move it one step.
        screen.opacity.keyPressed(new KeyEvent(KeyEvent.KEY_ENTER, 0, 0));
        screen.opacity.keyPressed(new KeyEvent(KeyEvent.KEY_RIGHT, 0, 0));
        System.out.println("   slider: Enter, then the right arrow: " + screen.opacity.getMessage().getString());
        // Index 2 is Reset and index 3 is Done, the same order ConfigScreenTest expects. Reset is
        // active here because the boolean and the slider no longer hold their defaults.
        click(screen, screen.children().get(2), 0);
        System.out.println("   pressed Reset:");
        printFrame(screen);
        click(screen, screen.children().get(3), 0);
        System.out.println("   pressed Done, the previous screen is back: " + (minecraft.screen == previous));
    }

    private static void click(Screen screen, AbstractWidget widget, int modifiers) {
        // This clicks the center of the widget. The last argument of MouseButtonEvent carries the
        // modifier bits, and false marks the click as single.
        screen.mouseClicked(new MouseButtonEvent(widget.getX() + widget.getWidth() / 2.0, widget.getY() + widget.getHeight() / 2.0, modifiers), false);
    }

    private static void printFrame(Screen screen) {
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor();
        // The frame is extracted into a collecting GuiGraphicsExtractor instead of being drawn,
        // and every text it records is printed with its position.
        screen.extractRenderState(gui, 0, 0, 0.0F);
        for (GuiGraphicsExtractor.Text text : gui.texts) {
            // Any colour other than -1 is tagged as grey.
            System.out.println("     " + text.x() + "," + text.y() + (text.color() == -1 ? "" : " (grey)") + ": " + text.text());
        }
    }

    private enum Mode {
        ALWAYS, COMPASS_IN_HAND, NEVER
    }

    /**
     * A settings screen built from the kit: one row of each widget builder, with Reset.
     */
    private static final class ExampleScreen extends AbstractConfigScreen {
        /**
         * Each setting keeps its own default, which isResetEnabled and the Reset button compare
         * against.
         */
        private final BooleanValue showValue = new BooleanValue(true);
        private final EnumValue<Mode> modeValue = new EnumValue<>(Mode.ALWAYS);
        private final OpacityValue opacityValue = new OpacityValue(60);
        /**
         * Default 5 in the range 1 to 10; WidgetBuildersTest shows that the label marks the upper
         * end as "(most)".
         */
        private final IntegerValue markersValue = new IntegerValue(5, 1, 10);
        private AbstractWidget show;
        private AbstractWidget mode;
        private AbstractWidget opacity;

        private ExampleScreen(Screen previous) {
            super("example.title", previous, true);
        }

        @Override
        protected void init() {
            super.init();
            // This centers the row: on a screen 400 wide, x is (400 - ROW_WIDTH) / 2.
            int x = (width - ConfigListWidget.ROW_WIDTH) / 2;
            // y 0 is only a placeholder, because the list sets each widget's y when it renders its
            // row.
            show = BooleanWidgetBuilder.of("example.show", showValue).build(x, 0, ConfigListWidget.COLUMN_WIDTH, 20);
            // The second column starts one column width plus the gap to the right of the first.
            mode = EnumWidgetBuilder.of("example.mode", modeValue).build(x + ConfigListWidget.COLUMN_WIDTH + ConfigListWidget.COLUMN_GAP, 0, ConfigListWidget.COLUMN_WIDTH, 20);
            addRow(show, mode);
            // The slider spans the whole row, and its field is kept so that main can send it key
            // presses.
            opacity = NumericWidgetBuilder.of("example.opacity", opacityValue).build(x, 0, ConfigListWidget.ROW_WIDTH, 20);
            addRow(opacity);
            addRow(IntegerWidgetBuilder.of("example.markers", markersValue).build(x, 0, ConfigListWidget.ROW_WIDTH, 20));
            addRow(LabelWidgetBuilder.of("example.note").alignment(LabelWidgetBuilder.Alignment.LEFT).build(x, 0, ConfigListWidget.ROW_WIDTH, 20));
        }

        @Override
        public boolean isResetEnabled() {
            // True as soon as any one of the four settings differs from its default.
            return !(showValue.isDefaultValue() && modeValue.isDefaultValue() && opacityValue.isDefaultValue() && markersValue.isDefaultValue());
        }
    }
}

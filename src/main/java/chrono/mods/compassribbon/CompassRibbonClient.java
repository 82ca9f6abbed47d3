package chrono.mods.compassribbon;

import chrono.mods.compassribbon.network.ClientNetworkHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompassRibbonClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("cr-compass-ribbon-client");

    @Override
    public void onInitializeClient() {
        ClientNetworkHandler.init();
        // The server drops a leaving player's map states, so the client drops its own too.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientNetworkHandler.clearMaps());
    }
}

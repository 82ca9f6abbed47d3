/*
 * Main entrypoint of the mod: initialization only sets up the server-side network handler, and
 * LOGGER is shared for logging.
 */
package chrono.mods.compassribbon;

import chrono.mods.compassribbon.network.ServerNetworkHandler;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompassRibbon implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("cr-compass-ribbon");

    @Override
    public void onInitialize() {
        ServerNetworkHandler.init();
    }
}

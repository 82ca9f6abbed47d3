// Stand-in (stubs/) for Fabric Loader's client entrypoint type; not the real loader.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}

// Stand-in (stubs/) for Fabric Loader's main entrypoint type; not the real loader.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

// Stand-in for Fabric Loader (not available here): only what LockSlot and its host use.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}

/*
 * Fabric client entry point that hands all setup to LockSlotClient.init.
 */
package org.alnorel.lockslot.client;

import net.fabricmc.api.ClientModInitializer;

public class MainClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        LockSlotClient.init();
    }
}

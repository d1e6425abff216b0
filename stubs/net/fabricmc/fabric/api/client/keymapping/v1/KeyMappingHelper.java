// Fabric API stand-in.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        // No duplicate check; Fabric rejects an already registered name.
        KeyMapping.ALL.add(keyMapping);
        return keyMapping;
    }
}

// Stand-in for Minecraft 26.1 (the game is not here): only what LockSlot and its host use.
package net.minecraft.network.chat;

import java.util.List;

public record Component(String key, List<Object> args) {
    public static Component translatable(String key, Object... args) {
        return new Component(key, List.of(args));
    }
}

// Stand-in for Minecraft 26.1 (the game is not here): only what LockSlot and its host use.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM }
}

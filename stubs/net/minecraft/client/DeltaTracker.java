// Stand-in for Minecraft 26.1 (the game is not here): only what LockSlot and its host use.
package net.minecraft.client;

public class DeltaTracker {
}

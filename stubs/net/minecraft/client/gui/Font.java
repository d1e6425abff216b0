// Minecraft 26.1 stand-in.
package net.minecraft.client.gui;

public class Font {
}

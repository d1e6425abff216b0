// The host's part: loads LockSlot, selects the hotbar slot given (1-9), presses L, runs a tick, draws the HUD.
import java.nio.file.Files;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;

import org.lwjgl.glfw.GLFW;

public class LockSlotExample {
    public static void main(String[] args) throws Exception {
        // Runs every client entrypoint that fabric.mod.json lists; it must come before the click
        // and tick, which need the mod's key and tick listener registered.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        Minecraft client = Minecraft.getInstance();
        client.player = new LocalPlayer();
        // The argument is 1-based and selected is 0-based: 5 selects index 4. A missing or
        // non-numeric argument throws here.
        client.player.getInventory().selected = Integer.parseInt(args[0]) - 1;
        KeyMapping.click(GLFW.GLFW_KEY_L);
        client.tick();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        client.renderHud(graphics);

        System.out.println("action bar: " + client.player.overlayMessages);
        graphics.calls.forEach(call -> System.out.println("draw: " + call));
        // Prints the saved file, where the toggle shows in lockedSlots.
        System.out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("lockslot.json")));
    }
}

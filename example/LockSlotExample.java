// The host's part, in brief: loads LockSlot through fabric.mod.json as Fabric Loader would, gives the
// stand-in game a player on the hotbar slot named on the command line (1-9), presses L, runs a client
// tick, draws the HUD once, and prints what the player would see and the saved config.
import java.io.IOException;
import java.nio.file.Files;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;

import org.lwjgl.glfw.GLFW;

public final class LockSlotExample {
    public static void main(String[] args) throws IOException {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);

        Minecraft client = Minecraft.getInstance();
        client.player = new LocalPlayer();
        client.player.getInventory().setSelectedSlot(args.length > 0 ? Integer.parseInt(args[0]) - 1 : 0);

        KeyMapping.click(GLFW.GLFW_KEY_L);
        client.tick();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        client.gui.render(graphics, new DeltaTracker());

        client.player.overlayMessages.forEach(message -> System.out.println("action bar: " + message));
        graphics.calls.forEach(call -> System.out.println("draw: " + call));
        System.out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("lockslot.json")));
    }
}

// Stand-in for Minecraft's client start, run by the launcher inside its class loader: the mods'
// entrypoints, the client with the title screen, then the typed commands, one per line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Map;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public final class Main {
    private static final PrintStream OUT = System.out;

    private Main() {
    }

    /**
     * Unlike Minecraft's client, which runs its game loop, this stub reads typed commands from
     * standard input until the client stops or input ends.
     */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        File gameDir = new File(".");
        boolean disableMultiplayer = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = new File(args[++i]);
            } else if (args[i].equals("--disableMultiplayer")) {
                disableMultiplayer = true;
            } else {
                // An unknown option throws here, while Minecraft's client allows options it does
                // not recognise.
                throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        FabricLoader loader = FabricLoader.getInstance();
        loader.setGameDir(gameDir.toPath());
        for (ModContainer mod : loader.getAllMods()) {
            OUT.println("Loaded mod " + mod.getId());
        }
        // This stub runs mod entrypoints itself, which Minecraft's client does not; in the real
        // game, Fabric Loader invokes them during client start-up.
        for (ModContainer mod : loader.getAllMods()) {
            for (String entrypoint : mod.getEntrypoints("main")) {
                ((ModInitializer) create(entrypoint)).onInitialize();
            }
        }
        for (ModContainer mod : loader.getAllMods()) {
            for (String entrypoint : mod.getEntrypoints("client")) {
                ((ClientModInitializer) create(entrypoint)).onInitializeClient();
            }
        }
        class_310 client = new class_310(gameDir, disableMultiplayer);
        client.method_1507(new class_442());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (client.isRunning() && (line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "" -> {
                }
                case "screen" -> printScreen(client.field_1755);
                case "click" -> click(client.field_1755, line.trim().substring(5).trim());
                case "render" -> render(client);
                case "size" -> {
                    client.scaledWidth = Integer.parseInt(words[1]);
                    client.scaledHeight = Integer.parseInt(words[2]);
                    if (client.field_1755 != null) {
                        client.field_1755.init(client, client.scaledWidth, client.scaledHeight);
                    }
                }
                case "escape" -> {
                    if (client.field_1755 != null) {
                        client.field_1755.method_25419();
                    }
                }
                case "join" -> {
                    client.field_1724 = new class_746();
                    client.method_1507(null);
                }
                case "give" -> {
                    if (client.field_1724 == null) {
                        OUT.println("error: no player; join a world first");
                    } else {
                        client.field_1724.method_31548().method_5447(Integer.parseInt(words[1]),
                                new class_1799(new class_1792(words[2]), Integer.parseInt(words[3])));
                    }
                }
                case "config" -> openConfig(client);
                case "quit" -> client.method_1592();
                default -> OUT.println("error: unknown command " + words[0]);
            }
        }
        OUT.println("Stopping!");
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className, true, Main.class.getClassLoader()).getDeclaredConstructor().newInstance();
    }

    private static void printScreen(class_437 screen) {
        if (screen == null) {
            OUT.println("screen none");
            return;
        }
        OUT.println("screen " + screen.getClass().getSimpleName() + " \"" + screen.title.getString() + "\"");
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_4185 button) {
                OUT.println("  " + button.getClass().getSimpleName() + " \"" + button.method_25369().getString() + "\" at "
                        + button.method_46426() + "," + button.method_46427() + " size " + button.method_25368() + "x" + button.method_25364()
                        + (button.getTooltip() == null ? "" : " tooltip \"" + button.getTooltip().getMessage().getString() + "\""));
            } else {
                OUT.println("  " + child.getClass().getSimpleName());
            }
        }
    }

    private static void click(class_437 screen, String label) {
        if (screen != null) {
            for (class_364 child : screen.method_25396()) {
                if (child instanceof class_4185 button && button.method_25369().getString().equals(label)) {
                    button.press();
                    return;
                }
            }
        }
        OUT.println("error: no button \"" + label + "\" on this screen");
    }

    /** One frame: the screen shown, or else the in-game HUD, layer by layer. */
    private static void render(class_310 client) {
        class_332 context = new class_332(client.scaledWidth, client.scaledHeight, OUT);
        // Unlike Minecraft, an open screen skips the HUD entirely here, even when a player is in a
        // world.
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, -1, -1, 0.0F);
            return;
        }
        class_9779 tickCounter = new class_9779();
        for (Map.Entry<class_2960, HudElement> layer : HudElementRegistry.layers()) {
            OUT.println("hud " + layer.getKey());
            layer.getValue().render(context, tickCounter);
        }
    }

    private static void openConfig(class_310 client) throws ReflectiveOperationException {
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            for (String entrypoint : mod.getEntrypoints("modmenu")) {
                client.method_1507(((ModMenuApi) create(entrypoint)).getModConfigScreenFactory().create(client.field_1755));
                return;
            }
        }
        OUT.println("error: no mod gives a config screen");
    }
}

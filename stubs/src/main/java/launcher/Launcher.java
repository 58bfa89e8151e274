// The launcher: does what Fabric Loader does for this mod (Mixin set up for the client, a class
// loader that passes the game's, the stand-ins' and the mods' classes through the Mixin
// transformer), then starts the stand-in game, net.minecraft.client.main.Main, inside it.
package launcher;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        // The game's classes and those of the stand-ins; each mod's come from its entrypoints.
        List<String> owned = new ArrayList<>(List.of("net.minecraft.", "net.fabricmc.api.", "net.fabricmc.loader.api.",
                "net.fabricmc.fabric.", "me.shedaniel.autoconfig.", "com.terraformersmc.modmenu."));
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            for (String kind : List.of("main", "client", "modmenu", "fabric-datagen")) {
                for (String entrypoint : mod.getEntrypoints(kind)) {
                    owned.add(entrypoint.substring(0, entrypoint.lastIndexOf('.') + 1));
                }
            }
            mod.getMixinConfigs().forEach(Mixins::addConfiguration);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((LauncherMixinService) MixinService.getService()).createTransformer();

        ClassLoader game = new GameClassLoader(owned, transformer);
        Thread.currentThread().setContextClassLoader(game);
        game.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static final class GameClassLoader extends ClassLoader {
        static {
            registerAsParallelCapable();
        }

        private final List<String> owned;
        private final IMixinTransformer transformer;

        GameClassLoader(List<String> owned, IMixinTransformer transformer) {
            super(Launcher.class.getClassLoader());
            this.owned = owned;
            this.transformer = transformer;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (owned.stream().noneMatch(name::startsWith)) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    byte[] bytes;
                    try {
                        bytes = LauncherMixinService.classBytes(name);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                    bytes = transformer.transformClassBytes(name, name, bytes);
                    if (bytes == null) {
                        throw new ClassNotFoundException(name);
                    }
                    loaded = defineClass(name, bytes, 0, bytes.length);
                }
                if (resolve) {
                    resolveClass(loaded);
                }
                return loaded;
            }
        }
    }
}

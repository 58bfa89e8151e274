// Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the class path; the game
// folder is the launcher's --gameDir.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Optional;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.api.SyntaxError;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /**
     * Only mods with a fabric.mod.json on the class path are listed, while Fabric Loader also
     * lists built-in mods such as minecraft, java and fabricloader.
     */
    private final List<ModContainer> mods = new ArrayList<>();
    private Path gameDir = Path.of("");

    private FabricLoader() {
        try {
            Enumeration<URL> manifests = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (manifests.hasMoreElements()) {
                URL manifest = manifests.nextElement();
                try (InputStream in = manifest.openStream()) {
                    mods.add(new ModContainer(manifest, Jankson.builder().build().load(in)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (SyntaxError e) {
            throw new IllegalStateException("Broken fabric.mod.json: " + e.getCompleteMessage(), e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Collection<ModContainer> getAllMods() {
        return Collections.unmodifiableList(mods);
    }

    public Optional<ModContainer> getModContainer(String id) {
        return mods.stream().filter(mod -> mod.getId().equals(id)).findFirst();
    }

    public boolean isModLoaded(String id) {
        return getModContainer(id).isPresent();
    }

    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}

// Stand-in for Fabric Loader's loaded mod: its fabric.mod.json and the files beside it.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

public final class ModContainer {
    private final URL manifest;
    private final JsonObject json;

    ModContainer(URL manifest, JsonObject json) {
        this.manifest = manifest;
        this.json = json;
    }

    /**
     * Fabric Loader gives the id through getMetadata().getId(), not on the container.
     */
    public String getId() {
        return json.get(String.class, "id");
    }

    /** The class names of the entrypoints of one kind (main, client, modmenu, ...), in file order. */
    public List<String> getEntrypoints(String kind) {
        JsonObject entrypoints = json.getObject("entrypoints");
        return strings(entrypoints == null ? null : entrypoints.get(kind));
    }

    public List<String> getMixinConfigs() {
        return strings(json.get("mixins"));
    }

    /** A file of this mod, or null when it holds none by that path. */
    public URL findResource(String path) {
        try {
            URL url = new URL(manifest, path);
            try (InputStream ignored = url.openStream()) {
                return url;
            }
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(path, e);
        } catch (IOException e) {
            return null;
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> strings = new ArrayList<>();
        if (array instanceof JsonArray elements) {
            for (JsonElement element : elements) {
                strings.add(((JsonPrimitive) element).asString());
            }
        }
        return strings;
    }
}

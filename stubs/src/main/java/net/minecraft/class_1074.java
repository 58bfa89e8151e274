// Stand-in for Minecraft's translation: the en_us language files of the game and of every mod on
// the class path; a key without text stays as it is.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonPrimitive;
import blue.endless.jankson.api.SyntaxError;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public final class class_1074 {
    private static Map<String, String> texts;

    private class_1074() {
    }

    public static String method_4662(String key, Object... args) {
        String text = texts().getOrDefault(key, key);
        // A bad format string throws here, while Minecraft's I18n catches the error and returns
        // "Format error: " followed by the text.
        return args.length == 0 ? text : String.format(text, args);
    }

    private static synchronized Map<String, String> texts() {
        if (texts == null) {
            Map<String, String> loaded = new HashMap<>();
            List<String> namespaces = new ArrayList<>(List.of("minecraft"));
            for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
                namespaces.add(mod.getId());
            }
            try {
                for (String namespace : namespaces) {
                    Enumeration<URL> files = class_1074.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
                    while (files.hasMoreElements()) {
                        try (InputStream in = files.nextElement().openStream()) {
                            Jankson.builder().build().load(in).forEach((key, text) -> loaded.put(key, ((JsonPrimitive) text).asString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (SyntaxError e) {
                throw new IllegalStateException("Broken language file: " + e.getCompleteMessage(), e);
            }
            texts = loaded;
        }
        return texts;
    }
}

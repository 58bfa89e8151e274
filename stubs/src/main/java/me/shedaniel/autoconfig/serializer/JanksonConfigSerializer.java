// Stand-in for AutoConfig's Jankson serializer: the config in config/<name>.json5 of the game folder.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.api.SyntaxError;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Config definition;
    private final Class<T> configClass;
    private final Jankson jankson = Jankson.builder().build();

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.definition = definition;
        this.configClass = configClass;
    }

    private Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json5");
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), jankson.toJson(config).toJson(true, true));
        } catch (IOException e) {
            // AutoConfig reports read and write failures as its checked SerializationException,
            // while this stub throws unchecked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T deserialize() {
        if (!Files.exists(path())) {
            return createDefault();
        }
        try {
            return jankson.fromJson(jankson.load(path().toFile()), configClass);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (SyntaxError e) {
            throw new IllegalStateException(path() + ": " + e.getCompleteMessage(), e);
        }
    }

    @Override
    public T createDefault() {
        return createDefault(configClass);
    }

    /** A config with the defaults its class gives. */
    static <C> C createDefault(Class<C> configClass) {
        try {
            // Unlike AutoConfig, the constructor is not made accessible first, so a config class
            // without a public no-argument constructor fails here.
            return configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + configClass, e);
        }
    }
}

// Stand-in for AutoConfig's config holder: the config in use and its serializer.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private final String name;
    private T config;

    ConfigHolder(ConfigSerializer<T> serializer, String name) {
        this.serializer = serializer;
        this.name = name;
    }

    public T getConfig() {
        return config;
    }

    /** The config's name, which its option labels are keyed by. */
    public String getName() {
        return name;
    }

    public void load() {
        config = serializer.deserialize();
    }

    public void save() {
        serializer.serialize(config);
    }
}

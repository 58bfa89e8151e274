// Stand-in for Cloth Config's AutoConfig: registered configs are loaded (their missing files written
// with defaults), handed out, saved, and edited on a config screen.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import net.minecraft.class_437;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {
    }

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> serializerFactory) {
        Config definition = configClass.getAnnotation(Config.class);
        ConfigHolder<T> holder = new ConfigHolder<>(serializerFactory.create(definition, configClass), definition.name());
        holder.load();
        holder.save();
        // Registering a class a second time here replaces its holder, unlike Cloth Config's
        // AutoConfig, which throws a RuntimeException for a class that is already registered.
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
        if (holder == null) {
            throw new IllegalStateException("Config " + configClass.getName() + " has not been registered");
        }
        return holder;
    }

    public static Supplier<class_437> getConfigScreen(Class<? extends ConfigData> configClass, class_437 parent) {
        ConfigHolder<?> holder = getConfigHolder(configClass);
        return () -> new ConfigScreen(holder, parent);
    }
}

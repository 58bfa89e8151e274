// Stand-in for AutoConfig's partitioning serializer: each @Config-named part of a global config is
// kept by its own inner serializer, under the name <global name>/<part name>.
package me.shedaniel.autoconfig.serializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public final class PartitioningSerializer<T extends PartitioningSerializer.GlobalData, M extends ConfigData> implements ConfigSerializer<T> {
    private final Class<T> configClass;
    private final Map<Field, ConfigSerializer<M>> parts = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private PartitioningSerializer(Config definition, Class<T> configClass, ConfigSerializer.Factory<M> inner) {
        this.configClass = configClass;
        for (Field field : configClass.getDeclaredFields()) {
            Config part = field.getType().getAnnotation(Config.class);
            if (part != null && ConfigData.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                parts.put(field, inner.create(named(definition.name() + "/" + part.name()), (Class<M>) field.getType()));
            }
        }
    }

    public static <T extends GlobalData, M extends ConfigData> ConfigSerializer.Factory<T> wrap(ConfigSerializer.Factory<M> inner) {
        return (definition, configClass) -> new PartitioningSerializer<>(definition, configClass, inner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(T config) {
        parts.forEach((field, serializer) -> serializer.serialize((M) get(field, config)));
    }

    @Override
    public T deserialize() {
        T config = createDefault();
        parts.forEach((field, serializer) -> set(field, config, serializer.deserialize()));
        return config;
    }

    @Override
    public T createDefault() {
        // The global config is built by the same helper, so here its no-argument constructor must
        // be public, unlike in AutoConfig.
        return JanksonConfigSerializer.createDefault(configClass);
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object owner, Object value) {
        try {
            field.set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Config named(String name) {
        return new Config() {
            @Override
            public String name() {
                return name;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Config.class;
            }
        };
    }

    public static class GlobalData implements ConfigData {
    }
}

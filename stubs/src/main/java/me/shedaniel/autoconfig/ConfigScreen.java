// Stand-in for the config screen AutoConfig builds with Cloth Config: one button per boolean or
// enum option, a click changes the value, Save saves and goes back to the parent.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.class_1074;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

class ConfigScreen extends class_437 {
    private final ConfigHolder<?> holder;

    ConfigScreen(ConfigHolder<?> holder, class_437 parent) {
        super(class_2561.method_43471("text.autoconfig." + holder.getName() + ".title"), parent);
        this.holder = holder;
    }

    @Override
    protected void method_25426() {
        int y = 30;
        for (Option option : options(holder.getConfig(), new ArrayList<>())) {
            String key = "text.autoconfig." + holder.getName() + ".option." + option.field.getName();
            class_4185 button = class_4185.method_46430(class_2561.method_43470(class_1074.method_4662(key) + ": " + option.get()), pressed -> {
                // A click writes into the live config at once, so leaving without Save keeps the
                // change in memory; Cloth Config changes the config only on Save.
                option.change();
                init(field_22787, field_22789, field_22790);
            }).method_46434(field_22789 / 2 - 100, y, 200, 20).method_46431();
            if (option.field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class)) {
                button.method_47400(class_7919.method_47407(class_2561.method_43471(key + ".@Tooltip")));
            }
            method_37063(button);
            y += 24;
        }
        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), pressed -> {
            holder.save();
            method_25419();
        }).method_46434(field_22789 / 2 - 100, field_22790 - 26, 200, 20).method_46431());
    }

    /** The boolean and enum fields of a config, those of its parts included. */
    private static List<Option> options(Object config, List<Option> options) {
        for (Field field : config.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Option option = new Option(config, field);
            if (ConfigData.class.isAssignableFrom(field.getType())) {
                options(option.get(), options);
            } else if (field.getType() == boolean.class || field.getType().isEnum()) {
                options.add(option);
            }
        }
        return options;
    }

    private record Option(Object owner, Field field) {
        Object get() {
            try {
                return field.get(owner);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Flips a boolean, or moves an enum to its next constant. */
        void change() {
            Object value = get();
            Object next;
            if (value instanceof Boolean flag) {
                next = !flag;
            } else {
                Object[] constants = field.getType().getEnumConstants();
                next = constants[(((Enum<?>) value).ordinal() + 1) % constants.length];
            }
            try {
                field.set(owner, next);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

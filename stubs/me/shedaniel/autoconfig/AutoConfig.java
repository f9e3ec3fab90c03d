// Stand-in for Cloth Config's AutoConfig: loads each registered config through its serializer.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

public class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> holders = new HashMap<>();

    public static <T extends ConfigData> void register(Class<T> configClass, BiFunction<Config, Class<T>, JanksonConfigSerializer<T>> serializerFactory) {
        T config = serializerFactory.apply(configClass.getAnnotation(Config.class), configClass).deserialize();
        config.validatePostLoad();
        holders.put(configClass, () -> config);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        // An unregistered class gives null in this stub, unlike Cloth Config, which throws.
        return (ConfigHolder<T>) holders.get(configClass);
    }
}

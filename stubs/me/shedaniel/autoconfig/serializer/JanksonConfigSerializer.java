// Stand-in for Cloth Config's AutoConfig: reads config/<name>.json5, or writes the defaults there.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;

import java.io.File;
import java.nio.file.Files;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class JanksonConfigSerializer<T extends ConfigData> {
    private final Jankson jankson = Jankson.builder().build();
    private final File file;
    private final Class<T> configClass;

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.file = new File("config", definition.name() + ".json5");
        this.configClass = configClass;
    }

    public T deserialize() {
        try {
            if (file.exists()) return jankson.fromJson(jankson.load(file), configClass);
            T config = configClass.getConstructor().newInstance();
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), jankson.toJson(config).toJson(true, true));
            return config;
        } catch (Exception e) {
            // Failures surface here as IllegalStateException, where Cloth Config's serializer
            // throws its own SerializationException.
            throw new IllegalStateException(e);
        }
    }
}

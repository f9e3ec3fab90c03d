// Stand-in for Cloth Config's AutoConfig: holds a loaded config.
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();
}

// Stand-in for Cloth Config's AutoConfig: a config class and its hook after each load.
package me.shedaniel.autoconfig;

public interface ConfigData {
    default void validatePostLoad() {
    }
}

// Stand-in for Cloth Config's AutoConfig: hints for the settings screen.
package me.shedaniel.autoconfig.annotation;

public class ConfigEntry {
    public @interface BoundedDiscrete {
        long min();

        long max();
    }

    public static class Gui {
        public @interface EnumHandler {
            EnumDisplayOption option();

            enum EnumDisplayOption {
                BUTTON
            }
        }
    }
}

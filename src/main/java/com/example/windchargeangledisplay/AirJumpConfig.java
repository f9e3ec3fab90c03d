/*
 * Holds the user settings for the pitch readout and the crosshair indicator, registered with
 * AutoConfig and stored with the Jankson serializer. get reads the holder that register creates,
 * so register is called first. After each load, the pitch window is reordered and widened so that
 * min stays below max. parseHexColor turns the color text into a translucent ARGB value for fills.
 */
package com.example.windchargeangledisplay;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

@Config(name = "air-jump")
public class AirJumpConfig implements ConfigData {
    public boolean showPitch = true;
    
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public IndicatorType indicatorType = IndicatorType.IMAGE;

    public String hexColor = "#00FF00";

    @ConfigEntry.BoundedDiscrete(min = 10, max = 60)
    public int indicatorSize = 44;
    /**
     * Pitch window in degrees, inclusive at both ends, that counts as on target.
     */
    public float minPitch = 76.5f;
    public float maxPitch = 82.2f;

    public enum IndicatorType {
        SQUARE, IMAGE
    }

    public static AirJumpConfig get() {

        return AutoConfig.getConfigHolder(AirJumpConfig.class).getConfig();
    }

    public static void register() {

        AutoConfig.register(AirJumpConfig.class, JanksonConfigSerializer::new);
    }

    // Parses "#RRGGBB" into a semi-transparent ARGB color; falls back to translucent green
    public static int parseHexColor(String hex) {
        try {
            String h = hex.replace("#", "").trim();

            // Anything other than six characters after removing '#' gives the fallback, e.g.
            // "#0F0" -> 0x8800FF00.
            if (h.length() != 6) return 0x8800FF00;

            int r = Integer.parseInt(h.substring(0, 2), 16);
            int g = Integer.parseInt(h.substring(2, 4), 16);
            int b = Integer.parseInt(h.substring(4, 6), 16);

            // Alpha is fixed at 0x88, e.g. "#FF8000" -> 0x88FF8000.
            return 0x88000000 | (r << 16) | (g << 8) | b;
        } catch (Exception e) {

            // A null string or non-hex digits throw and end up here.
            return 0x8800FF00;
        }
    }

    // AutoConfig calls this after each load of the file
    @Override
    public void validatePostLoad() {
        fixRange();
    }

    // Ensures minPitch <= maxPitch with a range of at least 0.1
    public void fixRange() {

        if (minPitch > maxPitch) {
            float tmp = minPitch;
            minPitch = maxPitch;
            maxPitch = tmp;
        }
        // Example: min 80, max 80.05 -> max becomes 80.1.
        if (Math.abs(maxPitch - minPitch) < 0.1f) maxPitch = minPitch + 0.1f;
    }
}

/*
 * Holds a constant built from the mod namespace and the target texture path.
 */
package com.example.windchargeangledisplay;

import net.minecraft.class_2960;

public class ModTextures {

    public static final class_2960 TARGET =

            class_2960.method_60655("wind_charge_angle_display", "textures/gui/target.png");
}

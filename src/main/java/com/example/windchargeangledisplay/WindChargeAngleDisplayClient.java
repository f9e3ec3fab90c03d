/*
 * On client start, registers the config and a HUD render callback. On each HUD frame, if a player
 * exists, holds the checked item in either hand and showPitch is on, the callback formats the
 * pitch and shows it through method_7353. The text is green inside the config window and white
 * outside it.
 */
package com.example.windchargeangledisplay;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class WindChargeAngleDisplayClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        AirJumpConfig.register();

        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {

            class_310 client = class_310.method_1551();

            // Skips frames with no player, so the reads below never run on null.
            if (client.field_1724 == null) return;

            class_1657 player = client.field_1724;

            class_1799 mainHandStack = player.method_6047();
            class_1799 offHandStack = player.method_6079();

            boolean holdingWindChargeMain = mainHandStack.method_31574(class_1802.field_49098);
            boolean holdingWindChargeOff = offHandStack.method_31574(class_1802.field_49098);
            AirJumpConfig config = AirJumpConfig.get();
            
            if ((holdingWindChargeMain || holdingWindChargeOff) && config.showPitch) {

                float pitch = player.method_36455();

                // Two decimals, e.g. 78.456 -> "78.46°".
                String pitchText = String.format("%.2f°", pitch);

                // §a and §f are Minecraft color codes for green and white; the window is
                // inclusive, so 76.5 is green with the defaults.
                String colorCode = (pitch >= config.minPitch && pitch <= config.maxPitch) ? "§a" : "§f";

                player.method_7353(class_2561.method_30163(colorCode + pitchText), true);
            }
        });
    }
}

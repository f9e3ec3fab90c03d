/*
 * Adds drawing to the end of renderCrosshair in class_329 through a Mixin injection. While the
 * player holds the checked item in either hand, each frame writes the pitch text through
 * method_7353, or an empty string when showPitch is off. When the pitch is in the config window,
 * it also draws an indicator at the screen center: a square of the configured size and color, or
 * the target image. The image is read from the classpath on first use and kept in static fields.
 * It is then drawn row by row as runs of equal color, so each run costs one fill.
 */
package com.example.windchargeangledisplay.mixin;

import com.example.windchargeangledisplay.AirJumpConfig;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
    /**
     * Shadowed from the target class; it has the same type that the client initializer gets from
     * method_1551.
     */
    @Shadow
    @Final
    private class_310 field_2035;

    // Cached texture pixels with pre-scaled alpha, loaded once
    private static int[][] pixelColors = null;
    /**
     * Size of the cached image; both stay 0 until a load succeeds.
     */
    private static int imageW = 0, imageH = 0;

    /**
     * Runs at the end of renderCrosshair, after that method's own drawing.
     */
    @Inject(method = "renderCrosshair", at = @At("TAIL"))

    private void onRenderCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (field_2035.field_1724 == null) return;
        class_1657 player = this.field_2035.field_1724;
        class_1799 main = player.method_6047();
        class_1799 off = player.method_6079();
        if (!main.method_31574(class_1802.field_49098) && !off.method_31574(class_1802.field_49098)) {
            return;
        }
        float pitch = player.method_36455();
        AirJumpConfig config = AirJumpConfig.get();
        if (config.showPitch) {
            String colorCode = (pitch >= config.minPitch && pitch <= config.maxPitch) ? "§a" : "§f";
            player.method_7353(class_2561.method_30163(colorCode + String.format("%.2f°", pitch)), true);
        } else {
            // With showPitch off, an empty message is sent each frame instead.
            player.method_7353(class_2561.method_30163(""), true);
        }
        if (pitch >= config.minPitch && pitch <= config.maxPitch) {
            // Halving uses integer division, which rounds down, e.g. 427 -> 213.
            int cx = this.field_2035.method_22683().method_4486() / 2;
            int cy = this.field_2035.method_22683().method_4502() / 2;
            if (config.indicatorType == AirJumpConfig.IndicatorType.SQUARE) {
                // Half the size; an odd size loses one pixel, e.g. 45 -> s=22, giving a 44-pixel
                // square.
                int s = config.indicatorSize / 2;
                context.method_25294(cx - s, cy - s, cx + s, cy + s, AirJumpConfig.parseHexColor(config.hexColor));
            } else {
                // The fixed offset of 22 centers an image 44 pixels wide and tall, matching the
                // fallback square.
                drawOptimizedImage(context, cx - 22, cy - 22);
            }
        }
    }

    // Draws the target image as horizontal runs of same-colored pixels to minimize fill calls
    private void drawOptimizedImage(class_332 context, int startX, int startY) {
        try {
            // If the resource is missing, pixelColors stays null and the load is tried again on
            // the next frame.
            if (pixelColors == null) {
                InputStream stream = getClass().getResourceAsStream("/assets/wind_charge_angle_display/textures/gui/target.png");
                if (stream != null) {
                    BufferedImage image = ImageIO.read(stream);
                    stream.close();
                    imageW = image.getWidth();
                    imageH = image.getHeight();
                    // Indexed as [x][y].
                    pixelColors = new int[imageW][imageH];
                    for (int y = 0; y < imageH; y++) {
                        for (int x = 0; x < imageW; x++) {
                            int argb = image.getRGB(x, y);
                            int alpha = (argb >> 24) & 0xFF;
                            if (alpha > 0) {
                                int rgb = argb & 0x00FFFFFF;
                                // Maps alpha 0..255 to 0..138, e.g. 255 -> 138 (0x8A) and 128 ->
                                // 69; alpha 1 scales to 0, so such pixels are skipped when drawn.
                                int scaledAlpha = alpha * 138 / 255;
                                pixelColors[x][y] = (scaledAlpha << 24) | rgb;
                            } else {
                                // Zero marks a gap for the draw loop.
                                pixelColors[x][y] = 0;
                            }
                        }
                    }
                }
            }
            if (pixelColors != null) {
                for (int y = 0; y < imageH; y++) {
                    // -1 means no run is open in this row.
                    int startSegmentX = -1;
                    int currentColor = 0;
                    for (int x = 0; x < imageW; x++) {
                        int color = pixelColors[x][y];
                        int alpha = (color >> 24) & 0xFF;
                        if (alpha > 0) {
                            if (startSegmentX == -1) {
                                startSegmentX = x;
                                currentColor = color;
                            } else if (color != currentColor) {
                                // Fills one row high, from the run start up to x.
                                context.method_25294(startX + startSegmentX, startY + y, startX + x, startY + y + 1, currentColor);
                                startSegmentX = x;
                                currentColor = color;
                            }
                        } else {
                            // A transparent pixel closes any open run.
                            if (startSegmentX != -1) {
                                context.method_25294(startX + startSegmentX, startY + y, startX + x, startY + y + 1, currentColor);
                                startSegmentX = -1;
                            }
                        }
                    }
                    // A run that reaches the end of the row is closed at imageW.
                    if (startSegmentX != -1) {
                        context.method_25294(startX + startSegmentX, startY + y, startX + imageW, startY + y + 1, currentColor);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception falls back to a 44-pixel square in the default translucent green.
            context.method_25294(startX, startY, startX + 44, startY + 44, 0x8800FF00);
        }
    }
}

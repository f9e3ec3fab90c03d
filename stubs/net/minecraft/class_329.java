// Stand-in for Minecraft's HUD, the mixin's target: the crosshair, then Fabric API's HUD callbacks.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private final class_310 field_2035;

    public class_329(class_310 client) {
        field_2035 = client;
    }

    public void method_1753(class_332 context, class_9779 tickCounter) {
        renderCrosshair(context, tickCounter);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    // The stand-in draws no crosshair of its own
    private void renderCrosshair(class_332 context, class_9779 tickCounter) {
    }
}

// Stand-in for Fabric API's HUD render callback and its event.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudRenderCallback {
    Event EVENT = new Event();

    void onHudRender(class_332 drawContext, class_9779 tickCounter);

    class Event {
        private final List<HudRenderCallback> callbacks = new ArrayList<>();

        public void register(HudRenderCallback callback) {
            callbacks.add(callback);
        }

        public HudRenderCallback invoker() {
            return (drawContext, tickCounter) -> callbacks.forEach(callback -> callback.onHudRender(drawContext, tickCounter));
        }
    }
}

/*
 * Client entry point that registers two cycle key bindings and the HUD callback, then handles
 * input at the end of every client tick. Each tick returns early while client.field_1724 is null;
 * otherwise it passes it to the shared ArrowSwitcherState's tick, and only then checks the forward
 * key before the backward key. Every cycle call is followed at once by applySelection, so the
 * selection is applied after each single step rather than once per tick.
 */
package com.dalvatix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ArrowSwitcherClient implements ClientModInitializer {

    /**
     * Static so the tick lambda can poll them; they stay null until onInitializeClient has run.
     */
    public static class_304 cycleForwardKey;
    public static class_304 cycleBackwardKey;

    @Override
    public void onInitializeClient() {
        // Register keybindings
        cycleForwardKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.arrow-switcher.cycle_forward",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_V,
                class_304.class_11900.field_62559
        ));

        cycleBackwardKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.arrow-switcher.cycle_backward",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                class_304.class_11900.field_62559
        ));

        // Register HUD renderer
        HudRenderCallback.EVENT.register(new ArrowSwitcherHud());

        // Tick event for key handling
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            ArrowSwitcherState state = ArrowSwitcherState.getInstance();
            state.tick(client.field_1724);

            // Handle V (cycle forward)
            while (cycleForwardKey.method_1436()) {
                // The surrounding loop repeats until method_1436 returns false, so several true
                // results in one tick each give their own step and apply.
                state.cycleForward();
                state.applySelection(client);
            }

            // Handle B (cycle backward)
            while (cycleBackwardKey.method_1436()) {
                state.cycleBackward();
                state.applySelection(client);
            }
        });
    }
}

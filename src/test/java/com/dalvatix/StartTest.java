/*
 * Checks what starting the mod with no config file leaves behind. There must be a file holding the
 * default config, two key bindings (V forward and B backward) in category field_62559, and a tick
 * listener and HUD callback that respond to a press.
 */
package com.dalvatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartTest extends GameTest {

    @Test
    void startWithoutConfigFileWritesTheDefaults() throws Exception {
        // GameTest deleted the file before loading the mod, so its contents can only come from the
        // start writing the defaults.
        assertEquals(JsonParser.parseString(new Gson().toJson(new ArrowSwitcherConfig())),
                JsonParser.parseString(Files.readString(CONFIG)));
    }

    @Test
    void clientStartRegistersBothBindingsTheHudAndTheTickListener() {
        // REGISTERED collects bindings for the whole JVM, and GameTest starts the mod once per
        // class, so the list must hold exactly these two in order.
        List<class_304> keys = KeyBindingHelper.REGISTERED;
        assertEquals(List.of("key.arrow-switcher.cycle_forward", "key.arrow-switcher.cycle_backward"),
                keys.stream().map(key -> key.translationKey).toList());
        assertEquals(List.of(GLFW.GLFW_KEY_V, GLFW.GLFW_KEY_B), keys.stream().map(key -> key.code).toList());
        assertEquals(List.of(class_304.class_11900.field_62559, class_304.class_11900.field_62559),
                keys.stream().map(key -> key.category).toList());
        // The tick listener takes the V press, and the HUD callback then draws the strip.
        assertFalse(Main.tick(client(ARROW, SPECTRAL), "v").calls.isEmpty());
    }
}

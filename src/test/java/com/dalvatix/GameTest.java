package com.dalvatix;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the mod as the game does, with no config file, once per test class: each class runs in a
 * fresh JVM, so the mod's singletons start anew.
 */
abstract class GameTest {
    static final Path CONFIG = Path.of("config", "arrow-switcher.json");
    static final String ARROW = "0=minecraft:arrow,64";
    static final String SPECTRAL = "5=minecraft:spectral_arrow,12";
    static final String POISON = "20=minecraft:tipped_arrow,8,minecraft:poison";

    private static long worldTime;

    @BeforeAll
    static void startGame() throws Exception {
        Files.deleteIfExists(CONFIG);
        Main.loadMod();
    }

    /**
     * A client set up as the start does it. A tick without arrows first drops the types an earlier
     * test left tracked, and the world's time lies far past that test's last cycle.
     */
    static class_310 client(String... slots) {
        ArrowSwitcherState.getInstance().tick(Main.newClient().field_1724);
        class_310 client = Main.newClient(slots);
        client.field_1687.time = worldTime += 100_000;
        return client;
    }

    /** The stack in an inventory slot, as "id count [potion]". */
    static String at(class_310 client, int slot) {
        class_1799 stack = client.field_1724.method_31548().method_5438(slot);
        return stack.method_7960() ? "empty" : Main.describe(stack);
    }
}

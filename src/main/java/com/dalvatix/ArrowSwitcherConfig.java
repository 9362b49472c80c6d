/*
 * Holds the HUD settings as public fields and keeps one shared instance, loaded lazily from
 * config/arrow-switcher.json relative to the working directory. Gson builds the object through the
 * no-argument constructor, so keys missing from the file keep the field initializers' values.
 * getInstance loads on first call, setInstance replaces the instance and writes it, and copy gives
 * an independent object for editing. Load and save failures are only logged, never thrown.
 */
package com.dalvatix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Configuration for the Arrow Switcher mod.
 * Saved to config/arrow-switcher.json
 */
public class ArrowSwitcherConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = Path.of("config", "arrow-switcher.json");

    /**
     * Gson skips static fields, so instance, GSON and CONFIG_PATH never appear in the JSON or in a
     * copy.
     */
    private static ArrowSwitcherConfig instance;

    // ---- HUD position ----
    // Offset from the anchored corner. Negative Y = moves up for bottom anchors.
    public int hudOffsetX = 0;
    /**
     * With the default bottom-center anchor this puts the HUD's top edge at screenHeight - 65.
     */
    public int hudOffsetY = -65;
    // 0 = bottom-center (default), 1 = top-center, 2 = top-left, 3 = top-right,
    // 4 = bottom-left, 5 = bottom-right
    public int hudAnchor = 0;

    // ---- HUD behaviour ----
    public int hudDisplayTicks = 60;
    public int hudFadeTicks = 20;

    // ---- Appearance ----
    public int slotSize = 22;
    public int slotSpacing = 4;
    /**
     * Colours are plain 0xRRGGBB values; the HUD ORs its own alpha into the top byte when drawing.
     */
    public int highlightBorderColor = 0x00FF00;
    public int highlightInnerColor = 0x00AA00;
    public int highlightBgColor = 0x1A1A2E;
    public int normalBorderColor = 0x555555;
    public int normalBgColor = 0x0F0F1E;
    public boolean showArrowName = true;
    public boolean showNavArrows = true;

    public static ArrowSwitcherConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static void setInstance(ArrowSwitcherConfig config) {
        instance = config;
        save(config);
    }

    public static ArrowSwitcherConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                ArrowSwitcherConfig loaded = GSON.fromJson(json, ArrowSwitcherConfig.class);
                // An empty file parses to null, so it falls through to defaults like a missing or
                // unparsable file and gets overwritten.
                if (loaded != null) {
                    return loaded;
                }
            } catch (IOException | JsonSyntaxException e) {
                ArrowSwitcher.LOGGER.warn("Failed to load Arrow Switcher config, using defaults", e);
            }
        }
        // No usable config: save defaults
        ArrowSwitcherConfig defaults = new ArrowSwitcherConfig();
        save(defaults);
        return defaults;
    }

    public static void save(ArrowSwitcherConfig config) {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(config));
        } catch (IOException e) {
            ArrowSwitcher.LOGGER.warn("Failed to save Arrow Switcher config", e);
        }
    }

    /**
     * Round-trips through JSON to get a deep copy of every non-static field, so edits to it leave
     * the shared instance alone.
     */
    public ArrowSwitcherConfig copy() {
        String json = GSON.toJson(this);
        return GSON.fromJson(json, ArrowSwitcherConfig.class);
    }
}

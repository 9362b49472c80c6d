/*
 * Builds the Cloth Config screen for the HUD settings in three categories: position, appearance
 * and colours. Every entry starts from a copy of the shared config and writes back into that copy
 * through its save consumer, so nothing reaches the live instance while the screen is open. The
 * saving runnable hands the copy to setInstance, which makes it the shared config and writes the
 * file. Reset buttons use a fresh ArrowSwitcherConfig, so they restore the field initializers, not
 * what was last loaded from disk.
 */
package com.dalvatix;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Builds a Cloth Config screen for the Arrow Switcher HUD settings.
 */
@Environment(EnvType.CLIENT)
public class ArrowSwitcherConfigScreen {

    /**
     * Indexed by hudAnchor, so the order must match the anchor switch in ArrowSwitcherHud, from
     * index 0 bottom-center to 5 bottom-right.
     */
    private static final String[] ANCHOR_NAMES = {
        "Bottom Center", "Top Center", "Top Left", "Top Right", "Bottom Left", "Bottom Right"
    };

    public static class_437 create(class_437 parent) {
        // Editing a copy means closing the screen without saving leaves the shared config
        // untouched.
        ArrowSwitcherConfig config = ArrowSwitcherConfig.getInstance().copy();
        ArrowSwitcherConfig defaults = new ArrowSwitcherConfig();

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.arrow-switcher.title"))
                .setSavingRunnable(() -> ArrowSwitcherConfig.setInstance(config));

        ConfigEntryBuilder entry = builder.entryBuilder();

        // ---- Position Category ----
        ConfigCategory position = builder.getOrCreateCategory(
                class_2561.method_43471("config.arrow-switcher.category.position"));

        // The slider range 0 to 5 covers exactly the ANCHOR_NAMES indices; the "Unknown" fallback
        // only shows for values outside it.
        position.addEntry(entry.startIntSlider(
                        class_2561.method_43471("config.arrow-switcher.hud_anchor"),
                        config.hudAnchor, 0, 5)
                .setDefaultValue(defaults.hudAnchor)
                .setTextGetter(val -> class_2561.method_43470(val >= 0 && val < ANCHOR_NAMES.length ? ANCHOR_NAMES[val] : "Unknown"))
                .setSaveConsumer(val -> config.hudAnchor = val)
                .build());

        // Offsets are unbounded integer fields; negative values move the HUD left or up from the
        // anchor point.
        position.addEntry(entry.startIntField(
                        class_2561.method_43471("config.arrow-switcher.hud_offset_x"),
                        config.hudOffsetX)
                .setDefaultValue(defaults.hudOffsetX)
                .setSaveConsumer(val -> config.hudOffsetX = val)
                .build());

        position.addEntry(entry.startIntField(
                        class_2561.method_43471("config.arrow-switcher.hud_offset_y"),
                        config.hudOffsetY)
                .setDefaultValue(defaults.hudOffsetY)
                .setSaveConsumer(val -> config.hudOffsetY = val)
                .build());

        // ---- Appearance Category ----
        ConfigCategory appearance = builder.getOrCreateCategory(
                class_2561.method_43471("config.arrow-switcher.category.appearance"));

        // The label divides by 20 ticks per second, so the default 60 shows as "3.0s (60 ticks)"
        // and the maximum 200 as "10.0s (200 ticks)".
        appearance.addEntry(entry.startIntSlider(
                        class_2561.method_43471("config.arrow-switcher.hud_display_ticks"),
                        config.hudDisplayTicks, 10, 200)
                .setDefaultValue(defaults.hudDisplayTicks)
                .setTextGetter(val -> class_2561.method_43470(String.format("%.1fs (%d ticks)", val / 20.0, val)))
                .setSaveConsumer(val -> config.hudDisplayTicks = val)
                .build());

        // The lower bound of 0 lets the fade be turned off entirely.
        appearance.addEntry(entry.startIntSlider(
                        class_2561.method_43471("config.arrow-switcher.hud_fade_ticks"),
                        config.hudFadeTicks, 0, 60)
                .setDefaultValue(defaults.hudFadeTicks)
                .setTextGetter(val -> class_2561.method_43470(String.format("%.1fs (%d ticks)", val / 20.0, val)))
                .setSaveConsumer(val -> config.hudFadeTicks = val)
                .build());

        // The HUD centres a 16-pixel item in each slot, so sizes below 16 let the item reach past
        // the slot edge; at 14 the item offset is -1.
        appearance.addEntry(entry.startIntSlider(
                        class_2561.method_43471("config.arrow-switcher.slot_size"),
                        config.slotSize, 14, 40)
                .setDefaultValue(defaults.slotSize)
                .setSaveConsumer(val -> config.slotSize = val)
                .build());

        // A spacing of 0 places the three slots edge to edge.
        appearance.addEntry(entry.startIntSlider(
                        class_2561.method_43471("config.arrow-switcher.slot_spacing"),
                        config.slotSpacing, 0, 16)
                .setDefaultValue(defaults.slotSpacing)
                .setSaveConsumer(val -> config.slotSpacing = val)
                .build());

        // Turning this off hides only the label under the centre slot; slots and items still draw.
        appearance.addEntry(entry.startBooleanToggle(
                        class_2561.method_43471("config.arrow-switcher.show_arrow_name"),
                        config.showArrowName)
                .setDefaultValue(defaults.showArrowName)
                .setSaveConsumer(val -> config.showArrowName = val)
                .build());

        // Turning this off hides the triangles beside the outer slots.
        appearance.addEntry(entry.startBooleanToggle(
                        class_2561.method_43471("config.arrow-switcher.show_nav_arrows"),
                        config.showNavArrows)
                .setDefaultValue(defaults.showNavArrows)
                .setSaveConsumer(val -> config.showNavArrows = val)
                .build());

        // ---- Colors Category ----
        ConfigCategory colors = builder.getOrCreateCategory(
                class_2561.method_43471("config.arrow-switcher.category.colors"));

        // Colour fields hold 0xRRGGBB values matching the config fields; the HUD supplies alpha at
        // draw time.
        colors.addEntry(entry.startColorField(
                        class_2561.method_43471("config.arrow-switcher.highlight_border"),
                        config.highlightBorderColor)
                .setDefaultValue(defaults.highlightBorderColor)
                .setSaveConsumer(val -> config.highlightBorderColor = val)
                .build());

        colors.addEntry(entry.startColorField(
                        class_2561.method_43471("config.arrow-switcher.highlight_inner"),
                        config.highlightInnerColor)
                .setDefaultValue(defaults.highlightInnerColor)
                .setSaveConsumer(val -> config.highlightInnerColor = val)
                .build());

        colors.addEntry(entry.startColorField(
                        class_2561.method_43471("config.arrow-switcher.highlight_bg"),
                        config.highlightBgColor)
                .setDefaultValue(defaults.highlightBgColor)
                .setSaveConsumer(val -> config.highlightBgColor = val)
                .build());

        colors.addEntry(entry.startColorField(
                        class_2561.method_43471("config.arrow-switcher.normal_border"),
                        config.normalBorderColor)
                .setDefaultValue(defaults.normalBorderColor)
                .setSaveConsumer(val -> config.normalBorderColor = val)
                .build());

        colors.addEntry(entry.startColorField(
                        class_2561.method_43471("config.arrow-switcher.normal_bg"),
                        config.normalBgColor)
                .setDefaultValue(defaults.normalBgColor)
                .setSaveConsumer(val -> config.normalBgColor = val)
                .build());

        return builder.build();
    }
}

/*
 * Checks the mod's config through its ModMenu screen and its JSON file. Values set on the screen
 * must reach the live config and the file when the screen is saved, and leave both alone when it
 * is not. Entries must show readable labels. Loading must fill missing fields with defaults and
 * replace an unreadable file with the defaults. Several tests rewrite CONFIG, which GameTest
 * deletes once before the class starts.
 */
package com.dalvatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ConfigTest extends GameTest {

    private static ClothConfigScreen openScreen() {
        // Builds the screen from the first ModMenu entrypoint Main holds, with no parent screen.
        return (ClothConfigScreen) Main.MOD_MENU.getFirst().getModConfigScreenFactory().create(null);
    }

    @SuppressWarnings("unchecked")
    private static ConfigEntry<Integer> entry(ClothConfigScreen screen, String name) {
        // The cast is unchecked, so it does not verify that the named entry holds an Integer.
        return (ConfigEntry<Integer>) Main.find(screen, name);
    }

    @Test
    void aSavedScreenMakesItsValuesLiveAndWritesThem() throws Exception {
        ClothConfigScreen screen = openScreen();
        entry(screen, "slot_size").setValue(30);
        // Saving runs each entry's save consumer and then the saving runnable, and together they
        // must update the live instance and write the file.
        screen.save();
        assertEquals(30, ArrowSwitcherConfig.getInstance().slotSize);
        assertEquals(30, JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject().get("slotSize").getAsInt());
    }

    @Test
    void closingWithoutSavingChangesNothing() throws Exception {
        ArrowSwitcherConfig live = ArrowSwitcherConfig.getInstance();
        int anchor = live.hudAnchor;
        String file = Files.readString(CONFIG);
        // The screen is never saved, so the live object must stay the same instance with its old
        // value, and the file must be unchanged byte for byte.
        entry(openScreen(), "hud_anchor").setValue(anchor + 1);
        assertSame(live, ArrowSwitcherConfig.getInstance());
        assertEquals(anchor, live.hudAnchor);
        assertEquals(file, Files.readString(CONFIG));
    }

    @Test
    void anchorAndTickEntriesShowReadableLabels() {
        ClothConfigScreen screen = openScreen();
        ConfigEntry<Integer> anchor = entry(screen, "hud_anchor");
        anchor.setValue(3);
        assertEquals("Top Right", anchor.getText().getString());
        ConfigEntry<Integer> display = entry(screen, "hud_display_ticks");
        display.setValue(60);
        // 60 ticks at the game's 20 ticks a second is 3.0 seconds.
        assertEquals("3.0s (60 ticks)", display.getText().getString());
    }

    @Test
    void aFileThatSetsSomeFieldsKeepsTheDefaultsOfTheRest() throws Exception {
        // Only two fields are present, so hudDisplayTicks must come out at its default of 60.
        Files.writeString(CONFIG, "{\"hudAnchor\": 4, \"showArrowName\": false}");
        ArrowSwitcherConfig loaded = ArrowSwitcherConfig.load();
        assertEquals(4, loaded.hudAnchor);
        assertEquals(false, loaded.showArrowName);
        assertEquals(60, loaded.hudDisplayTicks);
    }

    @Test
    void aCorruptFileFallsBackToTheDefaultsAndIsRewritten() throws Exception {
        // Truncated JSON. Both the loaded config and the rewritten file are compared as parsed
        // JSON, so field order and whitespace don't count.
        Files.writeString(CONFIG, "{\"hudAnchor\": ");
        String defaults = new Gson().toJson(new ArrowSwitcherConfig());
        assertEquals(JsonParser.parseString(defaults), JsonParser.parseString(new Gson().toJson(ArrowSwitcherConfig.load())));
        assertEquals(JsonParser.parseString(defaults), JsonParser.parseString(Files.readString(CONFIG)));
    }

    @Test
    void aCopyIsIndependentOfItsOriginal() {
        ArrowSwitcherConfig original = new ArrowSwitcherConfig();
        ArrowSwitcherConfig copy = original.copy();
        copy.slotSpacing = 9;
        // The defaults are slotSpacing 4 and slotSize 22. The copy's change must not reach the
        // original, and the copy keeps the fields it did not change.
        assertEquals(4, original.slotSpacing);
        assertEquals(22, copy.slotSize);
    }
}

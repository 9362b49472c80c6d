/*
 * Checks the strip the switcher draws after a cycle through the draw calls Main.tick records:
 * "fill x1 y1 x2 y2 ARGB", "item x y id", "count x y n" and "text x y ARGB string". It covers the
 * layout at the default and top-right anchors, which slots are filled with two types, how long the
 * strip stays, and how its alpha fades. Each test starts from a fresh default config.
 */
package com.dalvatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
    private final ArrowSwitcherState state = ArrowSwitcherState.getInstance();

    @BeforeEach
    void defaults() {
        // Tests install configs of their own on the shared instance, so the defaults are put back
        // before each test.
        ArrowSwitcherConfig.setInstance(new ArrowSwitcherConfig());
    }

    @Test
    void aCycleDrawsThreeSlotsAtTheBottomCentreUntilTheDisplayTimeRunsOut() {
        class_310 client = client(ARROW, SPECTRAL, POISON);
        List<String> calls = Main.tick(client, "v").calls;
        // A 480 x 270 window: the 74-unit strip starts at 240 - 37 = 203 and 270 - 65 = 205.
        assertEquals(28, calls.size());
        // Slots are 22 wide with 4 between them, starting at 203, 229 and 255. Items sit 3 in, at
        // 206, 232 and 258. The selected spectral arrows are in the middle slot, which has a
        // brighter background and a green top line; the previous type is on the left and the next
        // on the right.
        assertTrue(calls.containsAll(List.of(
                "fill 203 205 225 227 540F0F1E", "fill 203 205 225 206 3F555555",
                "fill 229 205 251 227 BF1A1A2E", "fill 229 205 251 206 FF00FF00", "fill 230 206 250 207 7F00AA00",
                "fill 255 205 277 227 540F0F1E",
                "item 206 208 minecraft:arrow", "item 232 208 minecraft:spectral_arrow", "count 232 208 12",
                "item 258 208 minecraft:tipped_arrow",
                "text 168 231 FFFFFFFF minecraft:spectral_arrow",
                "text 193 212 7FAAAAAA \u25C0", "text 280 212 7FAAAAAA \u25B6")));
        // Counting the cycle tick as 0, the strip is still drawn on tick 59 and gone on tick 60,
        // the default display time of 60 ticks.
        for (int tick = 1; tick < 59; tick++) Main.tick(client, "");
        assertFalse(Main.tick(client, "").calls.isEmpty());
        assertTrue(Main.tick(client, "").calls.isEmpty());
    }

    @Test
    void theHudFadesOverItsLastFadeTicks() {
        class_310 client = client(ARROW, SPECTRAL);
        Main.tick(client, "v");
        client.field_1687.time += 39;
        // Alpha falls from 1 over the last fade ticks. At 39 ticks after the cycle it is still 1;
        // at 50 ticks, with 10 left, it is 0.5, which is half of a 20-tick default fade.
        assertEquals(1.0f, state.getHudAlpha());
        client.field_1687.time += 11;
        assertEquals(0.5f, state.getHudAlpha());
        ArrowSwitcherConfig noFade = new ArrowSwitcherConfig();
        noFade.hudFadeTicks = 0;
        ArrowSwitcherConfig.setInstance(noFade);
        // With fade ticks set to 0 there is no fade, so alpha stays 1 even at 59 ticks, one tick
        // before the strip hides.
        client.field_1687.time += 9;
        assertEquals(1.0f, state.getHudAlpha());
        // Over 40 fade ticks the last frame's alpha is 6; half of it is floored at 4, not drawn solid.
        ArrowSwitcherConfig longFade = new ArrowSwitcherConfig();
        longFade.hudFadeTicks = 40;
        ArrowSwitcherConfig.setInstance(longFade);
        Main.tick(client, "v");
        client.field_1687.time += 58;
        // The side markers are drawn at half the strip's alpha, as the 7F markers at full alpha
        // show. Here half of 6 would be 3, but the marker gets 04.
        assertTrue(Main.tick(client, "").calls.contains("text 280 212 04AAAAAA \u25B6"));
    }

    @Test
    void withTwoTypesOnlyTheRightSideSlotIsFilled() {
        List<String> calls = Main.tick(client(ARROW, SPECTRAL), "v").calls;
        // With two types, the next type is the plain arrows, drawn only in the right slot at 258.
        // No left-pointing marker is drawn.
        assertTrue(calls.contains("item 258 208 minecraft:arrow"));
        assertEquals(2, calls.stream().filter(call -> call.startsWith("item")).count());
        assertFalse(calls.stream().anyMatch(call -> call.endsWith("\u25C0")));
    }

    @Test
    void theTopRightAnchorCentresTheStripOnTheRightEdge() {
        ArrowSwitcherConfig topRight = new ArrowSwitcherConfig();
        topRight.hudAnchor = 3;
        ArrowSwitcherConfig.setInstance(topRight);
        List<String> calls = Main.tick(client(ARROW, SPECTRAL, POISON), "v").calls;
        // The middle slot spans 469 to 491, centred on the right edge at 480. Its top is at 0 -
        // 65, the same offset from the top as 270 - 65 is from the bottom at the default anchor.
        assertTrue(calls.contains("fill 469 -65 491 -43 BF1A1A2E"));
    }
}

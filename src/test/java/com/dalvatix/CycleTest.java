/*
 * Drives the switcher through whole client ticks and checks the inventory after a swap and the
 * arrow types the shared ArrowSwitcherState tracks. In the key string given to Main.tick, "v" and
 * "b" are the forward and backward keys that StartTest shows bound. Slots are given as
 * "slot=id,count[,potion]" and read back through at. Each test gets its client from client(),
 * which first ticks a player with no arrows so that the previous test's types are dropped.
 */
package com.dalvatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1744;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_310;
import net.minecraft.class_9334;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class CycleTest extends GameTest {
    /**
     * keys() lists the tracked types in order, and selected() gives the one at the selected index.
     */
    private final ArrowSwitcherState state = ArrowSwitcherState.getInstance();

    private List<String> keys() {
        return state.getArrowTypes().stream().map(ArrowInventoryHelper.ArrowType::key).toList();
    }

    private String selected() {
        return keys().get(state.getSelectedIndex());
    }

    @Test
    void forwardSwapsTheNextTypeIntoTheFirstArrowSlot() {
        class_310 client = client(ARROW, SPECTRAL, POISON);
        // Forward from the plain arrows selects the spectral arrows, which trade places with slot
        // 0; the cursor must end empty and the poison arrows must stay in slot 20.
        Main.tick(client, "v");
        assertEquals("minecraft:spectral_arrow 12", at(client, 0));
        assertEquals("minecraft:arrow 64", at(client, 5));
        assertEquals("minecraft:tipped_arrow 8 minecraft:poison", at(client, 20));
        assertTrue(client.field_1724.field_7512.cursorStack.method_7960());
    }

    @Test
    void backwardFromTheFirstTypePicksTheLast() {
        class_310 client = client(ARROW, SPECTRAL, POISON);
        // Backward from the first of three types wraps round to the third, the poison arrows, so
        // they and the plain arrows trade slots 0 and 20.
        Main.tick(client, "b");
        assertEquals("minecraft:tipped_arrow 8 minecraft:poison", at(client, 0));
        assertEquals("minecraft:arrow 64", at(client, 20));
    }

    @Test
    void typesSplitPotionsSkipNonArrowsAndFollowSlotOrder() {
        // The stick is skipped and tipped arrows form one type per potion, so the swiftness stacks
        // in slots 4 and 12 are one type. Types follow their first slot: swiftness at 4 comes
        // before poison at 9.
        class_310 client = client("3=minecraft:stick,1", "4=minecraft:tipped_arrow,2,minecraft:swiftness",
                "9=minecraft:tipped_arrow,5,minecraft:poison", "12=minecraft:tipped_arrow,1,minecraft:swiftness");
        // An empty key string presses nothing, but the tick still rescans the inventory.
        Main.tick(client, "");
        assertEquals(2, keys().size());
        assertTrue(keys().get(0).contains("swiftness") && keys().get(1).contains("poison"));
    }

    @Test
    void firstScanAnchorsToTheOffhandArrowBeforeTheMainInventory() {
        // Slot 40 is the offhand; its spectral arrows are chosen on the first scan even though
        // plain arrows lie in slot 0.
        Main.tick(client(ARROW, SPECTRAL, "40=minecraft:spectral_arrow,3"), "");
        assertEquals("minecraft:spectral_arrow", selected());
    }

    @Test
    void trackingKeepsItsOrderFollowsTheSelectionAppendsAndClamps() {
        class_310 client = client(ARROW, SPECTRAL, POISON);
        class_1661 inventory = client.field_1724.method_31548();
        // The swap puts the spectral arrows first in the slots; the types keep their order and the selection.
        Main.tick(client, "v");
        Main.tick(client, "");
        assertEquals("minecraft:arrow", keys().get(0));
        assertEquals("minecraft:spectral_arrow", selected());
        // An earlier type vanishes: the selection follows its type to the new index.
        inventory.method_5447(5, class_1799.field_8037);
        Main.tick(client, "");
        assertEquals(0, state.getSelectedIndex());
        // A new type is appended, though it lies in an earlier slot than the others.
        class_1799 slowness = new class_1799(new class_1744("minecraft:tipped_arrow"), 4);
        slowness.method_57379(class_9334.field_49651, new class_1844("minecraft:slowness"));
        inventory.method_5447(1, slowness);
        Main.tick(client, "");
        assertTrue(keys().get(2).contains("slowness"));
        // The selected slowness arrows are swapped into slot 0 and used up: the selection clamps to the last type.
        Main.tick(client, "b");
        // Backward from spectral at index 0 wraps to slowness at index 2. Clearing slot 0 leaves
        // two types, so index 2 clamps to 1, the poison arrows.
        inventory.method_5447(0, class_1799.field_8037);
        Main.tick(client, "");
        assertEquals(2, keys().size());
        assertTrue(selected().contains("poison"));
    }

    @Test
    void withOneTypeOrNoneCyclingDoesNothingAndTheHudStaysHidden() {
        class_310 client = client(ARROW, "7=minecraft:arrow,5");
        // Two stacks of plain arrows are one type, so neither key swaps anything, and the returned
        // HUD draw calls stay empty.
        assertTrue(Main.tick(client, "vb").calls.isEmpty());
        assertEquals("minecraft:arrow 64", at(client, 0));
        // With no arrows at all, a forward press also draws nothing.
        assertTrue(Main.tick(client("3=minecraft:stick,1"), "v").calls.isEmpty());
    }
}

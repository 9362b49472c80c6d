package com.dalvatix;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1744;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_9334;

/**
 * Utility for scanning the player inventory for arrow types.
 */
public class ArrowInventoryHelper {

    /**
     * Represents a distinct arrow type (item + potion variant).
     */
    public record ArrowType(class_1799 representative, String key) {
        public boolean matches(class_1799 stack) {
            // Matching compares keys only, so stacks that differ just in count still count as the
            // same type.
            return Objects.equals(key, makeKey(stack));
        }
    }

    /**
     * Create a unique key for an arrow stack based on item type + potion content.
     */
    public static String makeKey(class_1799 stack) {
        // Every empty stack gets the same key.
        if (stack.method_7960()) return "";
        String itemKey = stack.method_7909().toString();
        class_1844 potion = stack.method_58694(class_9334.field_49651);
        if (potion != null) {
            // The potion component's text is appended to the key, so one arrow item with different
            // potion contents yields different types. Stacks without the component key on the item
            // alone.
            itemKey += "|" + potion.toString();
        }
        return itemKey;
    }

    /**
     * Scan the player's inventory and return a list of distinct arrow types found,
     * in the order they first appear in slots 0-35.
     */
    public static List<ArrowType> getDistinctArrowTypes(class_1657 player) {
        class_1661 inv = player.method_31548();
        Map<String, ArrowType> seen = new LinkedHashMap<>();

        // Check main inventory (slots 0-35)
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960() && stack.method_7909() instanceof class_1744) {
                String key = makeKey(stack);
                // putIfAbsent keeps the stack from the lowest slot for each key. The LinkedHashMap
                // then returns types in first-seen slot order.
                seen.putIfAbsent(key, new ArrowType(stack.method_7972(), key));
            }
        }

        // A new list is returned, so callers can reorder or edit it without touching the map.
        return new ArrayList<>(seen.values());
    }

    /**
     * Find the first inventory slot that contains an arrow matching the given type.
     * Searches the main inventory (0-35).
     *
     * @return the slot index where this arrow was found, or -1 if not found
     */
    public static int findSlotForType(class_1657 player, ArrowType type) {
        class_1661 inv = player.method_31548();
        // Search main inventory (slots 0-35)
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inv.method_5438(i);
            // The first slot whose item and potion key match wins, whatever its count.
            if (!stack.method_7960() && type.matches(stack)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Find the first slot (0-35) holding any kind of arrow.
     *
     * @return the slot index, or -1 if there is no arrow
     */
    public static int findFirstArrowSlot(class_1657 player) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960() && stack.method_7909() instanceof class_1744) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Get the type key of the arrow currently being used: the offhand arrow (slot 40) if present,
     * otherwise the first arrow in the main inventory.
     */
    public static String getActiveArrowKey(class_1657 player) {
        class_1661 inv = player.method_31548();
        class_1799 offhand = inv.method_5438(40); // offhand slot
        if (!offhand.method_7960() && offhand.method_7909() instanceof class_1744) {
            return makeKey(offhand);
        }
        // With no arrow in slot 40, the lowest main slot holding an arrow decides the key.
        int firstSlot = findFirstArrowSlot(player);
        if (firstSlot >= 0) {
            return makeKey(inv.method_5438(firstSlot));
        }
        return "";
    }
}

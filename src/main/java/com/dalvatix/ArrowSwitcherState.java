package com.dalvatix;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ArrowSwitcherState {
    private static final ArrowSwitcherState INSTANCE = new ArrowSwitcherState();

    /** Cached list of distinct arrow types found in the player's inventory. */
    private List<ArrowInventoryHelper.ArrowType> arrowTypes = new ArrayList<>();
    /** Index of the currently scrolled (preview) arrow in {@link #arrowTypes}. */
    private int selectedIndex = 0;
    /** Key of the last selected type — used after a rescan to locate the same type. */
    private String lastSelectedKey = "";
    private boolean initialized = false;
    /** Game tick when the player last cycled the selection — used for HUD fade. */
    private long lastInteractionTick = -1000;

    private ArrowSwitcherState() {}

    public static ArrowSwitcherState getInstance() {
        return INSTANCE;
    }

    /**
     * Rescans the player's inventory and reconciles it with the cached list,
     * preserving the player's scroll position where possible.
     * Does <b>not</b> modify the player's inventory.
     */
    public void tick(class_1657 player) {
        List<ArrowInventoryHelper.ArrowType> freshTypes = ArrowInventoryHelper.getDistinctArrowTypes(player);

        if (freshTypes.isEmpty()) {
            arrowTypes.clear();
            selectedIndex = 0;
            lastSelectedKey = "";
            // Clearing this makes the next non-empty scan anchor to the active arrow again.
            initialized = false;
            return;
        }

        if (!initialized) {
            arrowTypes = new ArrayList<>(freshTypes);
            initialized = true;
            // Anchor to the currently active arrow type
            String activeKey = ArrowInventoryHelper.getActiveArrowKey(player);
            selectedIndex = 0;
            for (int i = 0; i < arrowTypes.size(); i++) {
                // If the active key is not listed, the selection stays at index 0.
                if (arrowTypes.get(i).key().equals(activeKey)) { selectedIndex = i; break; }
            }
            lastSelectedKey = arrowTypes.get(selectedIndex).key();
            return;
        }

        // ---- Remove types that disappeared from inventory ----
        Set<String> freshKeys = new LinkedHashSet<>();
        for (ArrowInventoryHelper.ArrowType t : freshTypes) freshKeys.add(t.key());
        // Surviving types keep their cached order and new ones are appended below, so the scroll
        // order does not jump when the scan order changes.
        arrowTypes.removeIf(t -> !freshKeys.contains(t.key()));

        // ---- Add newly discovered types ----
        Set<String> existingKeys = new LinkedHashSet<>();
        for (ArrowInventoryHelper.ArrowType t : arrowTypes) existingKeys.add(t.key());
        for (ArrowInventoryHelper.ArrowType t : freshTypes) {
            if (!existingKeys.contains(t.key())) arrowTypes.add(t);
        }

        // ---- Replace cached entries with fresh data ----
        for (int i = 0; i < arrowTypes.size(); i++) {
            for (ArrowInventoryHelper.ArrowType fresh : freshTypes) {
                if (fresh.key().equals(arrowTypes.get(i).key())) {
                    arrowTypes.set(i, fresh);
                    break;
                }
            }
        }

        if (arrowTypes.isEmpty()) {
            selectedIndex = 0;
            lastSelectedKey = "";
            return;
        }

        // ---- Re-anchor the scroll position ----
        int found = -1;
        for (int i = 0; i < arrowTypes.size(); i++) {
            if (arrowTypes.get(i).key().equals(lastSelectedKey)) { found = i; break; }
        }
        if (found >= 0) {
            // The previously selected type is still present — follow it
            selectedIndex = found;
        } else {
            // It vanished — clamp
            selectedIndex = Math.min(selectedIndex, arrowTypes.size() - 1);
            lastSelectedKey = arrowTypes.get(selectedIndex).key();
        }
    }

    /**
     * Scroll the preview selection forward.
     * Wraps around at the end of the list.
     */
    public void cycleForward() {
        // With one type or none there is nothing to cycle, and the HUD timer is not restarted.
        if (arrowTypes.size() <= 1) return;
        selectedIndex = (selectedIndex + 1) % arrowTypes.size();
        lastSelectedKey = arrowTypes.get(selectedIndex).key();
        lastInteractionTick = getCurrentTick();
    }

    /**
     * Scroll the preview selection backward.
     * Wraps around at the start of the list.
     */
    public void cycleBackward() {
        if (arrowTypes.size() <= 1) return;
        // Adding the size keeps the operand non-negative, so with 3 types index 0 steps back to 2.
        selectedIndex = (selectedIndex - 1 + arrowTypes.size()) % arrowTypes.size();
        lastSelectedKey = arrowTypes.get(selectedIndex).key();
        lastInteractionTick = getCurrentTick();
    }

    /**
     * Actually swap the currently selected arrow type into the first arrow slot
     * using three generic-container pickup clicks.
     * <p>
     * The player's inventory is only modified here, not on every scroll step.
     */
    public void applySelection(class_310 client) {
        if (client.field_1724 == null || arrowTypes.isEmpty()) return;
        if (client.field_1761 == null) return;

        ArrowInventoryHelper.ArrowType selectedType = arrowTypes.get(selectedIndex);
        int sourceSlot = ArrowInventoryHelper.findSlotForType(client.field_1724, selectedType);
        if (sourceSlot == -1) return; // arrow not found any more

        int targetSlot = ArrowInventoryHelper.findFirstArrowSlot(client.field_1724);
        if (targetSlot == -1) return; // no arrow slot in the player's inventory

        if (sourceSlot == targetSlot) return; // already in the right slot

        // Three-click swap in generic-container coordinates.
        // Only used for this final "commit" action; individual scroll steps are free.
        int sourceScreen = inventorySlotToScreenSlot(sourceSlot);
        int targetScreen = inventorySlotToScreenSlot(targetSlot);
        // Slot numbers are converted for the plain player inventory layout, so these clicks go to
        // the handler the player currently has open.
        int syncId = client.field_1724.field_7512.field_7763;

        // Order matters: the first click lifts the source stack, the second drops it on the target
        // and lifts what was there, and the third puts that stack into the source slot. Dropping a
        // click leaves a stack on the cursor.
        client.field_1761.method_2906(syncId, sourceScreen, 0, class_1713.field_7790, client.field_1724);
        client.field_1761.method_2906(syncId, targetScreen, 0, class_1713.field_7790, client.field_1724);
        client.field_1761.method_2906(syncId, sourceScreen, 0, class_1713.field_7790, client.field_1724);
    }

    /**
     * Converts an inventory slot index to the generic-container (screen handler) slot
     * index that slot clicks expect, for a plain player inventory screen.
     */
    private int inventorySlotToScreenSlot(int invSlot) {
        // For example, inventory slot 3 becomes screen slot 39, while slot 20 stays 20.
        if (invSlot >= 0 && invSlot <= 8) {
            // Hotbar: inventory 0-8 → generic 36-44
            return invSlot + 36;
        } else if (invSlot >= 9 && invSlot <= 35) {
            // Main inventory: inventory 9-35 → generic 9-35 (identity)
            return invSlot;
        }
        return invSlot;
    }

    /** Returns the cached list of arrow type groups. Do not modify. */
    public List<ArrowInventoryHelper.ArrowType> getArrowTypes() {
        // This is the live list, and tick may replace it with a new one when it re-initialises.
        return arrowTypes;
    }

    /** Returns the index of the currently scrolled (preview) arrow. */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns {@code true} if the HUD should be rendered this frame.
     * The HUD is only shown when there are multiple arrow types and the
     * player interacted recently enough that it hasn't finished fading out.
     */
    public boolean shouldShowHud() {
        if (arrowTypes.size() <= 1) return false;
        ArrowSwitcherConfig config = ArrowSwitcherConfig.getInstance();
        long elapsed = getCurrentTick() - lastInteractionTick;
        return elapsed < config.hudDisplayTicks;
    }

    /**
     * Returns the current opacity of the HUD overlay in the range [0 – 1].
     * Returns 1 during the "stable" phase and ramps down to 0 during the
     * fade-out window defined by {@link ArrowSwitcherConfig#hudFadeTicks}.
     */
    public float getHudAlpha() {
        ArrowSwitcherConfig config = ArrowSwitcherConfig.getInstance();
        long elapsed = getCurrentTick() - lastInteractionTick;
        if (elapsed >= config.hudDisplayTicks) return 0.0f;
        long fadeStart = config.hudDisplayTicks - config.hudFadeTicks;
        // When hudFadeTicks is 0, fadeStart equals hudDisplayTicks, so this always returns and the
        // division below is never reached.
        if (elapsed < fadeStart) return 1.0f;
        // For example, with display 60 and fade 20, fade starts at 40, and elapsed 50 gives 1 -
        // 10/20 = 0.5.
        return 1.0f - (float) (elapsed - fadeStart) / config.hudFadeTicks;
    }

    private long getCurrentTick() {
        class_310 client = class_310.method_1551();
        // Without a loaded world the tick reads as 0.
        return client.field_1687 != null ? client.field_1687.method_75260() : 0L;
    }

    /**
     * Returns the item stack to display for the three HUD slots.
     *
     * @param offset -1 = left (previous), 0 = center (selected), +1 = right (next)
     * @return the representative arrow stack, or an empty stack when no
     *         item should be shown at that position (e.g. single-type list
     *         where the "previous" and "next" positions are out of range)
     */
    public class_1799 getArrowAt(int offset) {
        if (arrowTypes.isEmpty()) return class_1799.field_8037;
        if (arrowTypes.size() == 1) {
            return offset == 0 ? arrowTypes.getFirst().representative() : class_1799.field_8037;
        }
        // For example, with 4 types, selected 0 and offset -1, this gives (0 - 1 + 4) % 4 = 3.
        int idx = (selectedIndex + offset + arrowTypes.size()) % arrowTypes.size();
        // With exactly two arrow types the modular arithmetic maps both the
        // "left" (-1) and "right" (+1) positions to the other type, which
        // looks wrong.  Only allow one side for the two-type case.
        if (arrowTypes.size() == 2 && offset == -1) return class_1799.field_8037;
        return arrowTypes.get(idx).representative();
    }
}

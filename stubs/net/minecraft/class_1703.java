// Stand-in for Minecraft's ScreenHandler (class_1703): the player inventory's screen slots and the cursor stack.
package net.minecraft;

public class class_1703 {
    public final int field_7763;
    private final class_1661 inventory;
    public class_1799 cursorStack = class_1799.field_8037;

    public class_1703(int syncId, class_1661 inventory) {
        this.field_7763 = syncId;
        this.inventory = inventory;
    }

    /** Screen slots 9-35 are inventory slots 9-35 and screen slots 36-44 the hotbar 0-8. */
    private static int inventorySlot(int screenSlot) {
        if (screenSlot >= 9 && screenSlot <= 35) return screenSlot;
        if (screenSlot >= 36 && screenSlot <= 44) return screenSlot - 36;
        return -1;
    }

    /**
     * A PICKUP click: the cursor's stack and the slot's trade places, so an empty cursor lifts the
     * slot's stack, a held stack goes into an empty slot, and two stacks are swapped.
     */
    public void method_7593(int screenSlot, int button, class_1713 action, class_1657 player) {
        int slot = inventorySlot(screenSlot);
        if (slot < 0 || action != class_1713.field_7790) return;
        class_1799 inSlot = inventory.method_5438(slot);
        inventory.method_5447(slot, cursorStack);
        cursorStack = inSlot;
    }
}

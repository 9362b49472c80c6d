// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): performs the player's slot clicks.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        class_1703 handler = player.field_7512;
        if (handler.field_7763 == syncId) handler.method_7593(slot, button, action, player);
    }
}

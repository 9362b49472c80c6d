// Stand-in for Minecraft's PlayerEntity (class_1657): a player, its inventory and the screen handler it has open.
package net.minecraft;

public class class_1657 {
    private final class_1661 inventory = new class_1661();
    public class_1703 field_7512 = new class_1703(0, inventory);

    public class_1661 method_31548() {
        return inventory;
    }
}

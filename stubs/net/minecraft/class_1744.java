// Stand-in for Minecraft's ArrowItem (class_1744): an item a bow shoots.
package net.minecraft;

public class class_1744 extends class_1792 {
    public class_1744(String id) {
        super(id);
    }
}

// Stand-in for Minecraft's SlotActionType (class_1713): how a slot click acts; field_7790 is PICKUP.
package net.minecraft;

public enum class_1713 {
    field_7790
}

// Stand-in for Minecraft's PotionContentsComponent (class_1844): the potion an item carries, named by its toString.
package net.minecraft;

public record class_1844(String potion) {
}

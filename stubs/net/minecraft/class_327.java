// Stand-in for Minecraft's TextRenderer (class_327): measures text at a fixed 6 units a character.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) {
        return 6 * text.getString().length();
    }
}

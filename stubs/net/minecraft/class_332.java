// Stand-in for Minecraft's DrawContext (class_332): instead of rendering, records each draw call in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One line a call: what, where, the colour as AARRGGBB, and the item or the text. */
    public final List<String> calls = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        calls.add(String.format("item %d %d %s", x, y, stack.method_7909()));
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        calls.add(String.format("count %d %d %d", x, y, stack.method_7947()));
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        calls.add(String.format("text %d %d %08X %s", x, y, color, text.getString()));
    }
}

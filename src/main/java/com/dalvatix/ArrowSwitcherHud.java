/*
 * Draws the three-slot arrow selector each frame: previous, current and next arrow, taken from
 * ArrowSwitcherState at offsets -1, 0 and 1. It returns early when client.field_1724 or field_1687
 * is null, when shouldShowHud is false, or when the state's alpha is at most 0.01. Otherwise it
 * places the row from the config's anchor and offsets, then draws backgrounds, items, the optional
 * name under the centre slot and the optional side triangles. Every colour gets the fade alpha in
 * its top byte, the centre slot at full alpha and the side slots at half.
 */
package com.dalvatix;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * HUD overlay that shows 3 arrow types horizontally, appearing when cycling arrow types.
 * Positioning and appearance are configurable via ArrowSwitcherConfig.
 */
@Environment(EnvType.CLIENT)
public class ArrowSwitcherHud implements HudRenderCallback {

    /**
     * Used to centre items: with the default 22-pixel slot the item offset is (22 - 16) / 2 = 3.
     */
    private static final int ITEM_SIZE = 16;

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        ArrowSwitcherState state = ArrowSwitcherState.getInstance();
        if (!state.shouldShowHud()) return;

        float alpha = state.getHudAlpha();
        if (alpha <= 0.01f) return;

        ArrowSwitcherConfig config = ArrowSwitcherConfig.getInstance();
        int slotSize = config.slotSize;
        int slotSpacing = config.slotSpacing;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        // With defaults this is 3 * 22 + 2 * 4 = 74 pixels.
        int totalWidth = 3 * slotSize + 2 * slotSpacing;

        // Calculate anchor point
        int anchorX, anchorY;
        // Values outside 0 to 5 fall to the default branch and draw bottom-center.
        switch (config.hudAnchor) {
            case 1: // top-center
                anchorX = screenWidth / 2;
                anchorY = 0;
                break;
            case 2: // top-left
                anchorX = 0;
                anchorY = 0;
                break;
            case 3: // top-right
                anchorX = screenWidth;
                anchorY = 0;
                break;
            case 4: // bottom-left
                anchorX = 0;
                anchorY = screenHeight;
                break;
            case 5: // bottom-right
                anchorX = screenWidth;
                anchorY = screenHeight;
                break;
            case 0: // bottom-center (default)
            default:
                anchorX = screenWidth / 2;
                anchorY = screenHeight;
                break;
        }

        // The row is centred on anchorX for every anchor, then shifted by hudOffsetX; with
        // defaults on a 480-wide screen startX is 240 - 37 = 203.
        int startX = anchorX - totalWidth / 2 + config.hudOffsetX;
        int startY = anchorY + config.hudOffsetY;

        // At alpha 1.0 a is 255; the floor of 4 catches alphas just above the 0.01 cutoff, such as
        // 0.012, which gives 3.
        int a = (int) (alpha * 255);
        if (a < 4) a = 4;

        class_1799 prevArrow = state.getArrowAt(-1);
        class_1799 currentArrow = state.getArrowAt(0);
        class_1799 nextArrow = state.getArrowAt(1);

        int x0 = startX;
        int x1 = startX + slotSize + slotSpacing;
        // Slot pitch is slotSize + slotSpacing, so with defaults x1 = startX + 26 and x2 = startX
        // + 52.
        int x2 = startX + 2 * (slotSize + slotSpacing);

        // Backgrounds
        drawSlotBackground(drawContext, x0, startY, false, a / 2, config);
        drawSlotBackground(drawContext, x1, startY, true, a, config);
        drawSlotBackground(drawContext, x2, startY, false, a / 2, config);

        // Arrow items
        int itemOffset = (slotSize - ITEM_SIZE) / 2;

        // An empty stack from getArrowAt leaves its slot as a bare background.
        if (!prevArrow.method_7960()) {
            drawContext.method_51427(prevArrow, x0 + itemOffset, startY + itemOffset);
            drawContext.method_51431(client.field_1772, prevArrow, x0 + itemOffset, startY + itemOffset);
        }

        if (!currentArrow.method_7960()) {
            drawContext.method_51427(currentArrow, x1 + itemOffset, startY + itemOffset);
            drawContext.method_51431(client.field_1772, currentArrow, x1 + itemOffset, startY + itemOffset);
        }

        if (!nextArrow.method_7960()) {
            drawContext.method_51427(nextArrow, x2 + itemOffset, startY + itemOffset);
            drawContext.method_51431(client.field_1772, nextArrow, x2 + itemOffset, startY + itemOffset);
        }

        // Name label
        if (config.showArrowName && !currentArrow.method_7960()) {
            class_2561 name = currentArrow.method_7964();
            class_327 textRenderer = client.field_1772;
            int textWidth = textRenderer.method_27525(name);
            // Centres the name under the middle slot and places it 4 pixels below the slot's
            // bottom edge.
            int textX = x1 + slotSize / 2 - textWidth / 2;
            int textY = startY + slotSize + 4;
            int textColor = 0xFFFFFF | (a << 24);
            drawContext.method_27535(textRenderer, name, textX, textY, textColor);
        }

        // Nav arrows
        if (config.showNavArrows) {
            class_327 textRenderer = client.field_1772;
            // Grey at half the fade alpha, so the nav arrows stay dimmer than the name; the floor of 4
            // is reapplied so they don't flash solid either.
            int arrowColor = 0xAAAAAA | (Math.max(a / 2, 4) << 24);

            if (!prevArrow.method_7960()) {
                // With the default slot size the triangles sit 7 pixels below startY, 10 pixels
                // left of the first slot or 3 pixels right of the last.
                drawContext.method_27535(textRenderer, class_2561.method_43470("\u25C0"),
                        x0 - 10, startY + (slotSize - 8) / 2, arrowColor);
            }
            if (!nextArrow.method_7960()) {
                drawContext.method_27535(textRenderer, class_2561.method_43470("\u25B6"),
                        x2 + slotSize + 3, startY + (slotSize - 8) / 2, arrowColor);
            }
        }
    }

    private void drawSlotBackground(class_332 ctx, int x, int y, boolean highlighted, int alpha, ArrowSwitcherConfig config) {
        int slotSize = config.slotSize;
        // Repeats the floor because callers pass a / 2, which drops to 2 when a is 4.
        if (alpha < 4) alpha = 4;

        if (highlighted) {
            int borderColor = (alpha << 24) | config.highlightBorderColor;
            // Highlighted slot: border at the given alpha, background at three quarters and inner
            // border at half; at alpha 255 that is 255, 191 and 127.
            int bgColor = ((alpha * 3 / 4) << 24) | config.highlightBgColor;
            int innerColor = ((alpha / 2) << 24) | config.highlightInnerColor;

            ctx.method_25294(x, y, x + slotSize, y + slotSize, bgColor);
            drawRectBorder(ctx, x, y, slotSize, slotSize, borderColor);
            drawRectBorder(ctx, x + 1, y + 1, slotSize - 2, slotSize - 2, innerColor);
        } else {
            // Normal slot: background at two thirds and border at half; side slots arrive with
            // alpha 127, giving 84 and 63.
            int bgColor = ((alpha * 2 / 3) << 24) | config.normalBgColor;
            int borderColor = ((alpha / 2) << 24) | config.normalBorderColor;

            ctx.method_25294(x, y, x + slotSize, y + slotSize, bgColor);
            drawRectBorder(ctx, x, y, slotSize, slotSize, borderColor);
        }
    }

    /**
     * Top and bottom rows span the full width while the side columns run from y + 1 to y + h - 1,
     * so no pixel is filled twice and translucent corners don't come out darker.
     */
    private void drawRectBorder(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + 1, color);
        ctx.method_25294(x, y + h - 1, x + w, y + h, color);
        ctx.method_25294(x, y + 1, x + 1, y + h - 1, color);
        ctx.method_25294(x + w - 1, y + 1, x + w, y + h - 1, color);
    }
}

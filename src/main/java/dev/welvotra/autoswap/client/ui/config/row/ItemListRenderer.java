/*
 * Draws a vertical list of item ids as 20-pixel rows, each with an icon, a truncated name and a
 * remove cross at the right edge. Ids become display data through ItemListResolver, so an unknown
 * id still gets a row, with a question-mark placeholder and grey text. Hover is tested each frame
 * against the mouse position passed in. A hovered row queues a tooltip on the surface unless the
 * pointer is on its remove button. The remove box drawn here matches the hit test in
 * ItemListRow.consumeClick, so the two must change together.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;

import java.util.List;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

@RequiredArgsConstructor
public final class ItemListRenderer {

    private final ItemListResolver resolver;

    public void renderItems(
            DrawSurface surface,
            Font font,
            List<String> items,
            int left,
            int top,
            int width,
            int mouseX,
            int mouseY) {
        // An 8-pixel inset on both sides; with left 0 and width 200, the content runs from 8 to
        // 192.
        int innerLeft = left + 8;
        int innerRight = left + width - 8;
        for (int index = 0; index < items.size(); index++) {
            renderItem(
                    surface,
                    font,
                    items.get(index),
                    index,
                    innerLeft,
                    innerRight,
                    left,
                    top,
                    width,
                    mouseX,
                    mouseY);
        }
    }

    private void renderItem(
            DrawSurface surface,
            Font font,
            String id,
            int index,
            int innerLeft,
            int innerRight,
            int left,
            int top,
            int width,
            int mouseX,
            int mouseY) {
        // Rows are packed 20 pixels apart from top with no gap, so row 2 starts at top + 40.
        int rowTop = top + index * 20;
        boolean hovered = ScreenPainter.isInsideRect(
                mouseX, mouseY, left, rowTop, left + width, rowTop + 20);
        surface.fill(left, rowTop, left + width, rowTop + 20,
                hovered ? 0x60353948 : 0x40222530);

        ResolvedItem item = resolver.getResolvedItem(id);
        int iconX = innerLeft;
        // Offset 2 centers the 16-pixel icon in the 20-pixel row.
        int iconY = rowTop + 2;
        renderIcon(surface, font, item, iconX, iconY);

        // With innerLeft 8 and innerRight 192, the remove box spans 176 to 192 and the label runs
        // from 30 (icon plus a 6-pixel gap) to 172 (4 pixels before the box).
        int removeLeft = innerRight - 16;
        int labelLeft = iconX + 16 + 6;
        int labelRight = removeLeft - 4;
        renderLabel(surface, font, item, labelLeft, labelRight, rowTop);
        boolean removeHovered = renderRemoveButton(
                surface, font, removeLeft, innerRight, rowTop, mouseX, mouseY);
        queueTooltip(surface, item, id, hovered, removeHovered, mouseX, mouseY);
    }

    private void renderIcon(DrawSurface surface, Font font, ResolvedItem item, int iconX, int iconY) {
        if (item.isKnown()) {
            surface.drawItem(item.getStack(), iconX, iconY);
            return;
        }
        // placeholder box with a question mark for unknown ids
        surface.fill(iconX, iconY, iconX + 16, iconY + 16, 0x40444A5A);
        // The question mark is centered in the 16x16 box, assuming a text height of 9 pixels.
        int questionWidth = font.m_92895_("?");
        surface.drawText(
                LocalizedText.getLiteral("?"),
                iconX + (16 - questionWidth) / 2,
                iconY + (16 - 9) / 2,
                0xFF6B7280);
    }

    private void renderLabel(DrawSurface surface, Font font, ResolvedItem item, int labelLeft, int labelRight, int rowTop) {
        int labelColor = item.isKnown() ? 0xFFE5E7EB : 0xFF6B7280;
        ScreenPainter.drawTruncatedText(
            surface, font,
            item.getLabel(),
            labelLeft,
            labelRight,
                rowTop + (20 - 9) / 2,
            labelColor);
    }

    private boolean renderRemoveButton(DrawSurface surface, Font font, int removeLeft, int innerRight, int rowTop, int mouseX, int mouseY) {
        boolean removeHovered = ScreenPainter.isInsideRect(
                mouseX, mouseY, removeLeft, rowTop, innerRight, rowTop + 20);
        // The background is inset 2 pixels at top and bottom, but the hover test covers the full
        // row height.
        surface.fill(removeLeft, rowTop + 2, innerRight, rowTop + 20 - 2,
                removeHovered ? 0xCC7F1D1D : 0x66000000);
        Component cross = LocalizedText.getLiteral("\u00d7");
        int crossWidth = font.m_92852_(cross);
        surface.drawText(
                cross,
                removeLeft + (16 - crossWidth) / 2,
                rowTop + (20 - 9) / 2,
                0xFFFEE2E2);
        return removeHovered;
    }

    private void queueTooltip(
            DrawSurface surface,
            ResolvedItem item,
            String id,
            boolean hovered,
            boolean removeHovered,
            int mouseX,
            int mouseY) {
        // A row that is not hovered gets no tooltip, and neither does a hovered row while the
        // pointer is on the cross.
        if (!hovered || removeHovered) {
            return;
        }
        // A known item with a non-empty stack gets the item tooltip; every other case, including
        // unknown ids, gets a text tooltip that shows the raw id.
        if (item.isKnown() && !item.getStack().m_41619_()) {
            surface.queueItemTooltip(item.getStack(), mouseX, mouseY);
            return;
        }
        surface.queueTextTooltip(
                LocalizedText.getTranslatable("autoswap.config.offhand_items.unknown", id), mouseX, mouseY);
    }
}

/*
 * A config row that shows a header, one entry per item id and an add button below the entries, and
 * that handles clicks on them. ItemListRenderer draws the entries, while clicks are hit-tested
 * here using the same 14, 20 and 18 pixel bands and the same right-edge remove box. A removal
 * changes the given id list in place and then runs onItemsChanged; a click on the add area only
 * runs onAddItem.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

@RequiredArgsConstructor
public final class ItemListRow implements ConfigRow {

    private final List<String> itemIds;
    private final String headerTranslationKey;
    private final String addTranslationKey;
    private final ItemListRenderer itemRenderer;
    private final Runnable onItemsChanged;
    private final Runnable onAddItem;
    @Getter
    private final int contentY;

    @Override
    public int getHeight() {
        // Header 14, 20 per item, add button 18: three items give 14 + 60 + 18 = 92.
        return 14 + getItems().size() * 20 + 18;
    }

    @Override
    public void render(DrawSurface surface, Font font, int left, int top, int width, int mouseX, int mouseY) {
        surface.drawText(
            LocalizedText.getTranslatable(headerTranslationKey),
            left + 8,
            top + (14 - 9) / 2,
                0xFFE5E7EB);
        List<String> items = getItems();
        int itemTop = top + 14;
        this.itemRenderer.renderItems(surface, font, items, left, itemTop, width, mouseX, mouseY);
        renderAddButton(surface, font, left, itemTop + items.size() * 20, width, mouseX, mouseY);
    }

    @Override
    public boolean consumeClick(double xInRow, double yInRow, int rowWidth, int button, Font font) {
        if (button != 0) {
            return false;
        }
        // Clicks on the header band are not consumed.
        if (yInRow < 14) {
            return false;
        }
        List<String> items = getItems();
        // Coordinates are relative to the row, so yInRow 50 gives (50 - 14) / 20 = item 1.
        int itemIndex = ((int) yInRow - 14) / 20;
        if (itemIndex < items.size()) {
            // only the remove button at the right edge removes; the rest of the item row just absorbs the click
            int removeLeft = rowWidth - 8 - 16;
            // The band from rowWidth - 24 to rowWidth - 8 is the box that ItemListRenderer draws
            // as the cross.
            if (xInRow >= removeLeft && xInRow < rowWidth - 8) {
                // The list passed in is changed directly, so any other holder of it sees the
                // removal.
                items.remove(itemIndex);
                this.onItemsChanged.run();
            }
            return true;
        }
        // The add button sits directly after the last item; clicks below it return false.
        int addStart = 14 + items.size() * 20;
        if (yInRow >= addStart && yInRow < addStart + 18) {
            this.onAddItem.run();
            return true;
        }
        return false;
    }

    private List<String> getItems() {
        // A null list counts as empty, so nothing is drawn between the header and the add button
        // and no removal can be reached.
        return this.itemIds == null ? List.of() : this.itemIds;
    }

    private void renderAddButton(
            DrawSurface surface,
            Font font,
            int left,
            int top,
            int width,
            int mouseX,
            int mouseY) {
        boolean hovered = ScreenPainter.isInsideRect(
                mouseX, mouseY, left, top, left + width, top + 18);
        surface.fill(left, top, left + width, top + 18,
                hovered ? 0x60353948 : 0x40222530);
        Component label = LocalizedText.getTranslatable(this.addTranslationKey);
        int labelX = left + (width - font.m_92852_(label)) / 2;
        surface.drawText(label, labelX, top + (18 - 9) / 2,
            hovered ? 0xFF22C55E : 0xFFE5E7EB);
    }
}

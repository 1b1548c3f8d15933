/*
 * Shows the host's pickable items, filtered by the search text, as a scrolling list of 20-pixel
 * rows inside a 220-wide column. applySearchQuery rebuilds shownItems from the host and scrolls
 * back to the top. render draws only the rows that can be seen, and a click or Enter sends the
 * chosen id to host.confirmPickedItem. The list is empty until applySearchQuery has run at least
 * once, and the layout is 0 by 0 until updateLayout runs.
 */
package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;

import java.util.List;
import java.util.Locale;

import lombok.Getter;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * The item picker: a title, the host's items filtered by the search text as a scrolling list of
 * 20-pixel rows (icon and name), a click or Enter to pick one.
 */
public final class OffhandPickerView {
    private static final int ROW_HEIGHT = 20;
    private static final int SCROLLBAR_WIDTH = 6;

    private final OffhandPickerHost host;
    private final Component title;
    @Getter
    private OffhandPickerLayout layout = new OffhandPickerLayout(0, 0);
    /**
     * The filtered items in the host's order; index × ROW_HEIGHT is each row's top in list
     * coordinates.
     */
    private List<OffhandItemEntry> shownItems = List.of();
    private int scrollOffset;

    public OffhandPickerView(OffhandPickerHost host, Component title) {
        this.host = host;
        this.title = title;
    }

    public void updateLayout(int width, int height) {
        this.layout = new OffhandPickerLayout(width, height);
        // After a resize the visible height may have grown, so the old offset is pulled back to
        // the new maximum.
        this.scrollOffset = Math.min(scrollOffset, getMaxScroll());
    }

    /** Keeps the items whose lower-case id or name contains the text, from the top. */
    public void applySearchQuery(String query) {
        // An empty or blank query matches every item, because every string contains "".
        String needle = query.trim().toLowerCase(Locale.ROOT);
        this.shownItems = host.getAllPickableItems().stream()
            .filter(entry -> entry.getLowerCaseId().contains(needle) || entry.getLowerCaseName().contains(needle))
            .toList();
        this.scrollOffset = 0;
    }

    public void render(DrawSurface surface, Font font, int width, int height, int mouseX, int mouseY) {
        surface.fill(0, 0, width, height, 0xC0101010);
        surface.drawCenteredText(title, width / 2, 8, 0xFFFFFF);
        int left = layout.getListLeft();
        int right = layout.getListRight() - SCROLLBAR_WIDTH;
        int top = layout.getListTop();
        int bottom = layout.getListBottom();
        surface.fill(left, top, layout.getListRight(), bottom, 0x40000000);

        surface.beginClip(left, top, right, bottom);
        OffhandItemEntry hoveredEntry = null;
        // Starts at the first row not wholly above the view. With scrollOffset 45 it starts at
        // index 2, whose top is 40 − 45 = 5 pixels above the list, so that row shows partly.
        for (int index = scrollOffset / ROW_HEIGHT; index < shownItems.size(); index++) {
            int rowTop = top + index * ROW_HEIGHT - scrollOffset;
            if (rowTop >= bottom) {
                break;
            }
            OffhandItemEntry entry = shownItems.get(index);
            // Hover is tested only on the visible part of a row, so a row cut off by the list's
            // edge cannot be hovered from outside the list.
            boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY, left, Math.max(top, rowTop), right,
                Math.min(bottom, rowTop + ROW_HEIGHT));
            if (hovered) {
                hoveredEntry = entry;
                surface.fill(left, rowTop, right, rowTop + ROW_HEIGHT, 0x40FFFFFF);
            }
            surface.drawItem(entry.getStack(), left + 4, rowTop + 2);
            ScreenPainter.drawTruncatedText(surface, font, entry.getStack().m_41786_(), left + 26, right - 4,
                rowTop + (ROW_HEIGHT - 9) / 2, 0xE6E6E6);
        }
        surface.endClip();

        ScreenPainter.drawScrollbar(surface, right, layout.getListRight(), top, bottom,
            shownItems.size() * ROW_HEIGHT, scrollOffset);
        // The tooltip is queued after endClip, so it is not cut off by the list's clip.
        if (hoveredEntry != null) {
            surface.queueItemTooltip(hoveredEntry.getStack(), mouseX, mouseY);
        }
    }

    /** A left click on a row picks its item; the rest of the list absorbs the click. */
    public boolean consumeMouseClick(double mouseX, double mouseY, int button) {
        if (button != 0 || !ScreenPainter.isInsideRect(mouseX, mouseY, layout.getListLeft(),
                layout.getListTop(), layout.getListRight() - SCROLLBAR_WIDTH, layout.getListBottom())) {
            return false;
        }
        // Example: listTop 46, mouseY 90 and scrollOffset 20 give (90 − 46 + 20) / 20 = 3. A click
        // below the last item still returns true, so the screen does not act on it.
        int index = ((int) mouseY - layout.getListTop() + scrollOffset) / ROW_HEIGHT;
        if (index < shownItems.size()) {
            host.confirmPickedItem(shownItems.get(index).getId());
        }
        return true;
    }

    /** The wheel scrolls the list by rows while the mouse is over it. */
    public boolean consumeMouseScroll(double mouseY, double delta) {
        if (mouseY < layout.getListTop() || mouseY >= layout.getListBottom()) {
            return false;
        }
        // Clamped to the range from 0 to getMaxScroll; one notch moves one 20-pixel row.
        scrollOffset = Math.max(0, Math.min(getMaxScroll(), scrollOffset - (int) Math.round(delta * ROW_HEIGHT)));
        return true;
    }

    /** Enter picks the first item shown; with none shown it does nothing. */
    public boolean consumeConfirmKey() {
        if (shownItems.isEmpty()) {
            return false;
        }
        host.confirmPickedItem(shownItems.get(0).getId());
        return true;
    }

    private int getMaxScroll() {
        // Example: 30 items in a 162-pixel list give 600 − 162 = 438. A list shorter than the view
        // gives 0.
        return Math.max(0, shownItems.size() * ROW_HEIGHT - (layout.getListBottom() - layout.getListTop()));
    }
}

/*
 * Computes fixed positions for the picker's search field, item list and footer buttons from a
 * screen size; a new layout is made on each resize.
 */
package dev.welvotra.autoswap.client.ui.picker;

import lombok.Getter;

/** Where the picker's parts go for a screen size: search field, item list and footer row. */
@Getter
public final class OffhandPickerLayout {
    static final int WIDTH = 220;

    private final int searchX;
    private final int searchY;
    private final int listTop;
    private final int listBottom;
    private final int typeIdButtonX;
    private final int cancelButtonX;
    private final int footerButtonY;

    OffhandPickerLayout(int width, int height) {
        int left = width / 2 - WIDTH / 2;
        this.searchX = left;
        this.searchY = 22;
        this.listTop = searchY + 24;
        // Example for a height of 240: the footer is at 214, the list runs from 46 down to 208,
        // and the search field is at 22.
        this.footerButtonY = height - 26;
        this.listBottom = footerButtonY - 6;
        this.typeIdButtonX = left;
        // Cancel begins 110 pixels into the 220-wide column, in its right half.
        this.cancelButtonX = left + WIDTH - 110;
    }

    public int getListLeft() {
        return searchX;
    }

    public int getListRight() {
        return searchX + WIDTH;
    }
}

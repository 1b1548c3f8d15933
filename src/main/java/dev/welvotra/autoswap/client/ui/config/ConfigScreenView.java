/*
 * Builds the config screen's content as a list of rows and handles their layout, drawing,
 * scrolling and mouse input. rebuildRows stacks the rows so that each row's contentY is the total
 * height of the rows above it. render shifts the rows by scrollOffset and draws them inside a
 * clipped viewport. Mouse events are turned into coordinates inside the content and routed to the
 * row under the cursor. A slider that takes a click is remembered, so later drags keep moving it
 * until the left button is released. initializeConfigIfAbsent must run before updateLayout,
 * because the rows are built from config and edit that same object.
 */
package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.config.row.ConfigRow;
import dev.welvotra.autoswap.client.ui.config.row.FeatureToggleRow;
import dev.welvotra.autoswap.client.ui.config.row.ItemListRenderer;
import dev.welvotra.autoswap.client.ui.config.row.ItemListResolver;
import dev.welvotra.autoswap.client.ui.config.row.ItemListRow;
import dev.welvotra.autoswap.client.ui.config.row.SectionHeaderRow;
import dev.welvotra.autoswap.client.ui.config.row.SliderRow;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * The config screen's content: section headers, a toggle row per feature, the double-jump window
 * slider and the offhand item list, in a clipped viewport that scrolls, above the footer row.
 * It edits its own copy of the config, kept across the screen's re-inits.
 */
public final class ConfigScreenView {
    /**
     * The viewport width, including the 6-pixel scrollbar column at its right edge.
     */
    private static final int WIDTH = 300;
    /**
     * The y where the scrolling viewport starts, below the title.
     */
    private static final int TOP = 26;
    private static final int FOOTER_HEIGHT = 28;
    private static final int HEADER_HEIGHT = 18;
    private static final int ROW_HEIGHT = 20;
    private static final int SCROLLBAR_WIDTH = 6;

    private final ConfigScreenHost host;
    private final Component title;
    private final ItemListRenderer itemListRenderer;
    private final List<ConfigRow> rows = new ArrayList<>();
    @Getter
    private AutoSwapConfig config;
    @Getter
    private int viewportLeft;
    @Getter
    private int viewportRight;
    private int viewportBottom;
    private int contentHeight;
    /**
     * Pixels the content is scrolled up; it survives rebuilds and is clamped by clampScroll.
     */
    private int scrollOffset;
    private Font font;
    /**
     * The slider that took the last left click; it is cleared when the left button is released.
     */
    private SliderRow draggedSlider;

    public ConfigScreenView(ConfigScreenHost host, Component title) {
        this.host = host;
        this.title = title;
        this.itemListRenderer = new ItemListRenderer(new ItemListResolver(host));
    }

    /** Starts from the given config, or else from the store's; a config already held stays. */
    public void initializeConfigIfAbsent(AutoSwapConfig initialConfig) {
        // Re-inits of the screen call this again; the check keeps the edits already made instead
        // of reloading.
        if (this.config == null) {
            this.config = initialConfig != null ? initialConfig : AutoSwapConfigStore.createAndGetConfigSnapshot();
        }
    }

    /**
     * For a 400 by 240 screen: left = 200 − 150 = 50, right = 350, footer y = 216, and viewport
     * bottom = 210.
     */
    public void updateLayout(int width, int height, Font font) {
        this.font = font;
        this.viewportLeft = width / 2 - WIDTH / 2;
        this.viewportRight = viewportLeft + WIDTH;
        this.viewportBottom = getFooterButtonY(height) - 6;
        rebuildRows();
    }

    public int getFooterButtonY(int height) {
        return height - FOOTER_HEIGHT + 4;
    }

    public void render(DrawSurface surface, Font font, int width, int height, int mouseX, int mouseY) {
        surface.fill(0, 0, width, height, 0xC0101010);
        surface.drawCenteredText(this.title, width / 2, 9, 0xFFFFFF);
        // Rows stop at the scrollbar column, so neither row content nor clicks reach it.
        int rowRight = viewportRight - SCROLLBAR_WIDTH;
        // Outside the viewport the rows get −1, −1 as the mouse position, so a row scrolled out of
        // sight under the cursor does not show hover.
        boolean mouseInside = ScreenPainter.isInsideRect(mouseX, mouseY, viewportLeft, TOP, rowRight, viewportBottom);
        surface.beginClip(viewportLeft, TOP, rowRight, viewportBottom);
        for (ConfigRow row : rows) {
            // Skips rows wholly above or below the viewport. Example: with contentY 40 and
            // scrollOffset 30, the row's top is 26 + 40 − 30 = 36, so it is drawn.
            int top = TOP + row.getContentY() - scrollOffset;
            if (top < viewportBottom && top + row.getHeight() > TOP) {
                row.render(surface, font, viewportLeft, top, rowRight - viewportLeft,
                    mouseInside ? mouseX : -1, mouseInside ? mouseY : -1);
            }
        }
        surface.endClip();
        ScreenPainter.drawScrollbar(surface, rowRight, viewportRight, TOP, viewportBottom, contentHeight, scrollOffset);
    }

    public boolean consumeMouseClick(double mouseX, double mouseY, int button) {
        // Clicks outside the viewport or in the scrollbar column are not consumed.
        int rowWidth = viewportRight - SCROLLBAR_WIDTH - viewportLeft;
        if (!ScreenPainter.isInsideRect(mouseX, mouseY, viewportLeft, TOP, viewportLeft + rowWidth, viewportBottom)) {
            return false;
        }
        // Example: mouseY 50 with scrollOffset 20 gives content y 50 − 26 + 20 = 44, which falls
        // in the row whose span covers 44.
        double contentY = mouseY - TOP + scrollOffset;
        for (ConfigRow row : rows) {
            if (contentY >= row.getContentY() && contentY < row.getContentY() + row.getHeight()) {
                // The row gets coordinates relative to its own top left corner.
                boolean consumed = row.consumeClick(mouseX - viewportLeft, contentY - row.getContentY(), rowWidth, button, font);
                // A click on the slider keeps setting it while the mouse is dragged.
                if (consumed && row instanceof SliderRow slider) {
                    this.draggedSlider = slider;
                }
                return consumed;
            }
        }
        return false;
    }

    /**
     * Acts only while a slider is held and the left button drags; x is passed relative to the
     * viewport's left edge.
     */
    public boolean consumeMouseDrag(double mouseX, int button) {
        if (draggedSlider == null || button != 0) {
            return false;
        }
        draggedSlider.updateWindowFromDrag(mouseX - viewportLeft, viewportRight - SCROLLBAR_WIDTH - viewportLeft, font);
        return true;
    }

    /**
     * Ends the drag on a left release; other buttons are left to the screen.
     */
    public boolean consumeMouseRelease(int button) {
        if (draggedSlider == null || button != 0) {
            return false;
        }
        draggedSlider = null;
        return true;
    }

    public boolean consumeMouseScroll(double mouseY, double delta) {
        // Only the vertical band of the viewport is tested; x is ignored.
        if (mouseY < TOP || mouseY >= viewportBottom) {
            return false;
        }
        // One wheel notch (delta 1) moves 20 pixels, and a positive delta lowers the offset so the
        // content scrolls back toward the top.
        scrollOffset = clampScroll(scrollOffset - (int) Math.round(delta * ROW_HEIGHT));
        return true;
    }

    /**
     * The order of the sections fixes the vertical order on screen. ItemListRow receives this
     * method as a callback, so list edits re-run the whole layout. config must already be set.
     */
    private void rebuildRows() {
        rows.clear();
        contentHeight = 0;
        addSection("autoswap.config.section.general", AutoSwapFeature.MOD_ENABLED);
        addSection("autoswap.config.section.tools", AutoSwapFeature.AUTO_SELECT_TOOL,
            AutoSwapFeature.AUTO_SELECT_WEAPON, AutoSwapFeature.KEEP_WEAPON_ON_ENTITY,
            AutoSwapFeature.KEEP_SAME_TOOL_TYPE, AutoSwapFeature.KEEP_TOOL_WHILE_SNEAKING,
            AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL);
        addSection("autoswap.config.section.refill", AutoSwapFeature.REFILL_TORCH, AutoSwapFeature.REFILL_BLOCKS);
        addSection("autoswap.config.section.equipment", AutoSwapFeature.REPLACE_BROKEN_ELYTRA,
            AutoSwapFeature.REPLACE_BROKEN_ARMOR, AutoSwapFeature.REPLACE_BROKEN_MAINHAND,
            AutoSwapFeature.REPLACE_BROKEN_TOTEM);
        addSection("autoswap.config.section.elytra", AutoSwapFeature.ELYTRA_DOUBLE_JUMP);
        // Placed right after the elytra section, whose only toggle is ELYTRA_DOUBLE_JUMP.
        addRow(new SliderRow(config, contentHeight, ROW_HEIGHT));
        addRow(new ItemListRow(config.offhandItemIds, "autoswap.config.offhand_items",
            "autoswap.config.offhand_items.add", itemListRenderer, this::rebuildRows,
            () -> host.openItemPicker(this::addOffhandItemId), contentHeight));
        // Content height may have changed, so the old offset is clamped again.
        scrollOffset = clampScroll(scrollOffset);
    }

    private void addSection(String translationKey, AutoSwapFeature... features) {
        addRow(new SectionHeaderRow(translationKey, contentHeight, HEADER_HEIGHT));
        for (AutoSwapFeature feature : features) {
            addRow(new FeatureToggleRow(config, feature, contentHeight, ROW_HEIGHT));
        }
    }

    private void addRow(ConfigRow row) {
        rows.add(row);
        contentHeight += row.getHeight();
    }

    private void addOffhandItemId(String id) {
        // A picked id that is already in the list is ignored, so the list holds no duplicates.
        if (!config.offhandItemIds.contains(id)) {
            config.offhandItemIds.add(id);
        }
    }

    /**
     * The largest offset is the content height minus the viewport height; content 400 with
     * viewport 184 gives 216. Content shorter than the viewport gives a negative limit, and
     * Math.max turns it into 0.
     */
    private int clampScroll(int offset) {
        return Math.max(0, Math.min(offset, contentHeight - (viewportBottom - TOP)));
    }
}

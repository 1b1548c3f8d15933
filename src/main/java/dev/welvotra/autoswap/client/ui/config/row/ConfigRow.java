package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.ui.DrawSurface;

import net.minecraft.client.gui.Font;

/** One row of the config view, placed at contentY within the scrolling content. */
public interface ConfigRow {
    int getContentY();

    int getHeight();

    void render(DrawSurface surface, Font font, int left, int top, int width, int mouseX, int mouseY);

    /** Coordinates are relative to the row's top left corner. */
    default boolean consumeClick(double xInRow, double yInRow, int rowWidth, int button, Font font) {
        return false;
    }
}

package dev.welvotra.autoswap.client.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * The drawing calls the views render with, so they need no game graphics of their own.
 */
public interface DrawSurface {
    void fill(int x1, int y1, int x2, int y2, int argb);

    void drawText(Component text, int x, int y, int color);

    void drawCenteredText(Component text, int centerX, int y, int color);

    void drawItem(ItemStack stack, int x, int y);

    void beginClip(int x1, int y1, int x2, int y2);

    void endClip();

    void queueItemTooltip(ItemStack stack, int mouseX, int mouseY);

    void queueTextTooltip(Component text, int mouseX, int mouseY);
}

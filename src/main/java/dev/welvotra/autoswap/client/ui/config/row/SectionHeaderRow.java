/*
 * Draws a section title in light blue at the left of a fixed-height row, with a faint one-pixel
 * divider running from just after the title to the right edge.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

@RequiredArgsConstructor
public final class SectionHeaderRow implements ConfigRow {

    private final String translationKey;
    @Getter
    private final int contentY;
    @Getter
    private final int height;

    @Override
    public void render(DrawSurface surface, Font font, int left, int top, int width, int mouseX, int mouseY) {
        Component label = LocalizedText.getTranslatable(this.translationKey);
        // Centering assumes a text height of 9 pixels, so a height of 19 puts the text at top + 5.
        surface.drawText(
            label,
            left + 2,
            top + (this.height - 9) / 2,
            0xFF93C5FD);
        // divider line from the end of the title to the right edge
        int lineY = top + this.height - 2;
        // The line starts 6 pixels past the title's measured width, so it gets shorter as the
        // translated title gets longer.
        surface.fill(
            left + 2 + font.m_92852_(label) + 6,
            lineY,
            left + width - 2,
            lineY + 1,
                0x40FFFFFF);
    }
}

/*
 * Draws one feature's translated name and an ON/OFF pill, and flips that feature on a left click.
 * It reads and writes the AutoSwapConfig it was built with, which is the config view's own copy.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;

/** A feature's name with an ON/OFF pill at the right; a left click anywhere flips it. */
@RequiredArgsConstructor
public final class FeatureToggleRow implements ConfigRow {

    private final AutoSwapConfig config;
    private final AutoSwapFeature feature;
    @Getter
    private final int contentY;
    @Getter
    private final int height;

    @Override
    public void render(DrawSurface surface, Font font, int left, int top, int width, int mouseX, int mouseY) {
        // Mouse values of −1, −1 from the view never fall inside the row, so hidden rows show no
        // hover.
        boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY, left, top, left + width, top + this.height);
        surface.fill(left, top, left + width, top + this.height, hovered ? 0x60353948 : 0x40222530);
        // Centres 9-pixel text in the row: with a height of 20 the text sits (20 − 9) / 2 = 5
        // pixels down.
        surface.drawText(LocalizedText.getTranslatable(this.feature.getTranslationKey()),
            left + 8, top + (this.height - 9) / 2, 0xFFE5E7EB);
        // The pill's left edge sits 36 pixels in from the right edge, and it is (20 − 12) / 2 = 4
        // pixels down.
        ScreenPainter.drawPill(surface, this.config.isFeatureEnabled(this.feature),
            left + width - 8 - 28, top + (this.height - 12) / 2);
    }

    @Override
    public boolean consumeClick(double xInRow, double yInRow, int rowWidth, int button, Font font) {
        // Only the left button flips the feature, and the position in the row does not matter.
        if (button != 0) {
            return false;
        }
        this.config.setFeatureEnabled(this.feature, !this.config.isFeatureEnabled(this.feature));
        return true;
    }
}

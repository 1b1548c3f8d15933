/*
 * A config row that shows and edits the double-jump window in AutoSwapConfig as a horizontal
 * slider. Rendering and click handling each work out the track from the measured label and value
 * text, so the track edges move when the width of the value text changes. A click turns its x
 * position on the track into a millisecond value and writes it straight into the config field.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.config.AutoSwapConfig;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

@RequiredArgsConstructor
public final class SliderRow implements ConfigRow {

    /** The window spans 120 to 500 ms. */
    static final int MIN_WINDOW_MS = 120;
    /**
     * A 380 ms span, mapped onto the full width of the track.
     */
    static final int WINDOW_RANGE_MS = 500 - MIN_WINDOW_MS;

    private final AutoSwapConfig config;
    @Getter
    private final int contentY;
    @Getter
    private final int height;

    @Override
    public void render(DrawSurface surface, Font font, int left, int top, int width, int mouseX, int mouseY) {
        boolean hovered = ScreenPainter.isInsideRect(
                mouseX,
                mouseY,
                left,
                top,
                left + width,
                top + this.height);
        surface.fill(
                left,
                top,
                left + width,
                top + this.height,
                hovered ? 0x60353948 : 0x40222530);

        Component label = LocalizedText.getTranslatable("autoswap.config.double_jump_window");
        int labelWidth = font.m_92852_(label);
        surface.drawText(
                label, left + 8, top + (this.height - 9) / 2, 0xFFE5E7EB);

        Component valueText = getValueText();
        int valueWidth = font.m_92852_(valueText);
        surface.drawText(
                valueText,
                left + width - 8 - valueWidth,
                top + (this.height - 9) / 2,
                0xFF9CA3AF);

        // track sits between the label and the value text
        int trackLeft = left + 8 + labelWidth + 10;
        int trackRight = left + width - 12 - valueWidth;
        // The track and knob are skipped when the space between the label and the value is 10
        // pixels or less.
        if (trackRight <= trackLeft + 10) {
            return;
        }
        int trackY = top + this.height / 2;
        surface.fill(trackLeft, trackY, trackRight, trackY + 1, 0x40FFFFFF);
        // Maps the value onto the track: 310 ms gives (310 - 120) / 380 = 0.5, which puts the knob
        // at the midpoint.
        double position = (double) (this.config.doubleJumpWindowMs - MIN_WINDOW_MS) / WINDOW_RANGE_MS;
        int knobX = trackLeft + (int) (position * (trackRight - trackLeft));
        // The knob is 5 pixels wide and 7 tall around knobX and the track line.
        surface.fill(
                knobX - 2,
                trackY - 3,
                knobX + 3,
                trackY + 4,
                0xFF93C5FD);
    }

  @Override
  public boolean consumeClick(double xInRow, double yInRow, int rowWidth, int button, Font font) {
    if (button != 0) {
      return false;
    }
    // Any left click in the row, not only one on the track, sets the value and is consumed.
    updateWindowFromDrag(xInRow, rowWidth, font);
    return true;
  }

  public void updateWindowFromDrag(double xInRow, int rowWidth, Font font) {
    int labelWidth = font.m_92852_(LocalizedText.getTranslatable("autoswap.config.double_jump_window"));
    int valueWidth = font.m_92852_(getValueText());
    // Same bounds as in render with left taken as 0, since xInRow is relative to the row.
    int trackLeft = 8 + labelWidth + 10;
    int trackRight = rowWidth - 12 - valueWidth;
    // Avoids dividing by a zero or negative track width.
    if (trackRight <= trackLeft) {
      return;
    }
    // Clamped to 0..1, so clicks left or right of the track set 120 or 500 ms; trackLeft 100,
    // trackRight 290 and x 195 give 120 + 0.5 * 380 = 310.
    double position = Math.max(0.0, Math.min(1.0, (xInRow - trackLeft) / (trackRight - trackLeft)));
    this.config.doubleJumpWindowMs = (int) Math.round(MIN_WINDOW_MS + position * WINDOW_RANGE_MS);
  }

  private Component getValueText() {
    return LocalizedText.getLiteral(this.config.doubleJumpWindowMs + " ms");
  }
}

/*
 * Stateless drawing and hit-test helpers for the config rows and screens; each method either draws
 * through a DrawSurface or only does arithmetic on pixel coordinates.
 */
package dev.welvotra.autoswap.client.ui;

import dev.welvotra.autoswap.client.LocalizedText;

import lombok.experimental.UtilityClass;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

@UtilityClass
public class ScreenPainter {

  /**
   * Half-open test: the left and top edges count as inside and the right and bottom edges do not,
   * so two rectangles that share an edge never both report a hit.
   */
  public boolean isInsideRect(double mouseX, double mouseY, int left, int top, int right, int bottom) {
    return mouseX >= left && mouseX < right && mouseY >= top && mouseY < bottom;
  }

  public void drawScrollbar(DrawSurface surface, int trackLeft, int trackRight, int top, int bottom, int contentHeight, int scrollOffset) {
    int viewportHeight = bottom - top;
    int maxScroll = contentHeight - viewportHeight;
    // Nothing is drawn when the content fits the viewport, which also keeps a zero maxScroll out
    // of the divisor below.
    if (maxScroll <= 0) {
      return;
    }
    // Thumb length follows the visible fraction but never drops below 16: top 0, bottom 100 and
    // content 400 give maxScroll 300 and thumb 25, and scrollOffset 150 gives thumbTop 150*75/300
    // = 37. The long cast keeps the squared height from overflowing.
    int thumbHeight = Math.max(16, (int) ((long) viewportHeight * viewportHeight / contentHeight));
    int thumbTop = top + scrollOffset * (viewportHeight - thumbHeight) / maxScroll;
    surface.fill(trackLeft, top, trackRight, bottom, 0x301C1E26);
    surface.fill(trackLeft, thumbTop, trackRight, thumbTop + thumbHeight, 0xB0FFFFFF);
  }

  public void drawTruncatedText(DrawSurface surface, Font font, Component text, int left, int right, int y, int color) {
    int maxWidth = Math.max(0, right - left);
    if (maxWidth <= 0) {
      return;
    }
    String raw = text.getString();
    if (font.m_92895_(raw) <= maxWidth) {
      surface.drawText(text, left, y, color);
      return;
    }
    // Text that is too wide is cut to what fits while leaving room for the ellipsis, then drawn as
    // a literal built from the plain string.
    int ellipsisWidth = font.m_92895_("...");
    String fitting = font.m_92834_(raw, Math.max(0, maxWidth - ellipsisWidth));
    surface.drawText(LocalizedText.getLiteral(fitting + "..."), left, y, color);
  }

  public void drawPill(DrawSurface surface, boolean enabled, int x, int y) {
    int color = enabled ? 0xFF22C55E : 0xFF6B7280;
    // translucent background in the pill's own color
    surface.fill(x, y, x + 28, y + 12, color & 0x00FFFFFF | 0x40000000);
    // The 28x12 pill puts the dot on the right when enabled and on the left when disabled, with
    // the label on the opposite side.
    int dotX = enabled ? x + 18 : x + 4;
    surface.fill(dotX, y + 3, dotX + 6, y + 9, color);
    Component label = enabled ? LocalizedText.getLiteral("ON") : LocalizedText.getLiteral("OFF");
    surface.drawText(label, enabled ? x + 4 : x + 12, y + 2, enabled ? 0xFFE6F8EC : 0xFFD1D5DB);
  }
}

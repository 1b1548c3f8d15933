/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only drive the screens for the tests. */
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Paints a frame into an image (java.awt, headless) and keeps each text drawn where it shows. */
public class GuiGraphics {
    public record DrawnText(String text, int x, int y) {
    }

    public final BufferedImage image;
    public final List<DrawnText> texts = new ArrayList<>();
    private final Graphics2D graphics;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        String string = text.getString();
        Rectangle clip = graphics.getClipBounds();
        if (clip == null || clip.contains(x, y)) {
            texts.add(new DrawnText(string, x, y));
        }
        graphics.setColor(new Color(color | 0xFF000000, true));
        graphics.drawString(string, x, y + 8);
        return x + font.m_92895_(string);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280614_(font, text, centerX - font.m_92852_(text) / 2, y, color, true);
    }

    /** An item icon: a blank placeholder square. */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            m_280509_(x, y, x + 16, y + 16, 0xFF8B8B8B);
        }
    }

    public void m_280588_(int x1, int y1, int x2, int y2) {
        graphics.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    public void m_280618_() {
        graphics.setClip(null);
    }
}

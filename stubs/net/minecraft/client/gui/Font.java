/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

/** Every character is 6 pixels wide (5 and a gap); lines are 9 pixels high. */
public class Font {
    static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public int m_92852_(FormattedText text) {
        return m_92895_(text.getString());
    }

    /** The longest prefix that fits the width. */
    public String m_92834_(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), Math.max(0, maxWidth) / CHAR_WIDTH));
    }
}

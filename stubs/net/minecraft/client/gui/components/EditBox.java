/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/** A one-line text field; typing goes to its end while it is focused. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) {
            responder.accept(value);
        }
    }

    @Override
    public boolean charTyped(char character, int modifiers) {
        // Text is always appended at the end, as there is no cursor. The game's field inserts at
        // its cursor and also refuses the section sign.
        if (!focused || character < ' ' || character == 127) {
            return false;
        }
        if (value.length() < maxLength) {
            m_94144_(value + character);
        }
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled here, unlike the game's field, which also handles arrows,
        // Delete, Home, End and selection.
        if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE) {
            return false;
        }
        if (!value.isEmpty()) {
            m_94144_(value.substring(0, value.length() - 1));
        }
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        boolean showHint = value.isEmpty() && hint != null;
        graphics.m_280614_(font, showHint ? hint : Component.m_237113_(value), x + 4, y + (height - 8) / 2,
            showHint ? 0x707070 : 0xE0E0E0, true);
    }
}

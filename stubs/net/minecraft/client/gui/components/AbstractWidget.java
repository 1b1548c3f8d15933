/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only drive the screens for the tests. */
package net.minecraft.client.gui.components;

import lombok.Getter;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, Renderable {
    public boolean f_93623_ = true;
    @Getter
    protected final Component message;
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    protected boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** A left click inside an active widget. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!f_93623_ || button != 0 || !isMouseOver(mouseX, mouseY)) {
            return false;
        }
        onClick();
        return true;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** Where a person would click it. */
    public int getCenterX() {
        return x + width / 2;
    }

    public int getCenterY() {
        return y + height / 2;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    protected void onClick() {
    }
}

/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only drive the screens for the tests. */
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

/** Passes input on to its widgets, the focused one for keys, and draws them after its own frame. */
public abstract class Screen implements GuiEventListener, Renderable {
    private final Component title;
    private final List<AbstractWidget> children = new ArrayList<>();
    private AbstractWidget focused;
    private List<FormattedCharSequence> tooltip;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component m_96636_() {
        return title;
    }

    /** Sets the screen up at the GUI size, afresh on each call. */
    public final void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {
    }

    public List<AbstractWidget> children() {
        return children;
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        children.add((AbstractWidget) widget);
        return widget;
    }

    protected void m_264313_(GuiEventListener listener) {
        setFocusedChild((AbstractWidget) listener);
    }

    public void m_257959_(List<FormattedCharSequence> lines) {
        tooltip = lines;
    }

    /**
     * Returns only the stack's name as one line, unlike the game, which builds the item's full
     * tooltip lines for the player.
     */
    public static List<Component> m_280152_(Minecraft minecraft, ItemStack stack) {
        return List.of(stack.m_41786_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : children) {
            widget.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
        if (tooltip != null) {
            for (int line = 0; line < tooltip.size(); line++) {
                graphics.m_280614_(f_96547_, Component.m_237113_(tooltip.get(line).getText()),
                    mouseX + 12, mouseY - 12 + line * 10, 0xFFFFFF, true);
            }
            tooltip = null;
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : List.copyOf(children)) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                setFocusedChild(widget);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return children.stream().anyMatch(widget -> widget.m_6348_(mouseX, mouseY, button));
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return focused != null && focused.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return children.stream().anyMatch(widget -> widget.isMouseOver(mouseX, mouseY)
            && widget.m_6050_(mouseX, mouseY, delta));
    }

    /**
     * Escape always closes here and Tab moves no focus. The game closes only when shouldCloseOnEsc
     * allows it and moves focus with Tab and the arrow keys.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char character, int modifiers) {
        return focused != null && focused.charTyped(character, modifiers);
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    private void setFocusedChild(AbstractWidget widget) {
        if (focused != null) {
            focused.setFocused(false);
        }
        focused = widget;
        widget.setFocused(true);
    }
}

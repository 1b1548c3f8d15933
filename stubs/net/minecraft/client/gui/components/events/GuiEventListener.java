/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only drive the screens for the tests. */
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    default boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** A typed character, for the focused listener. */
    default boolean charTyped(char character, int modifiers) {
        return false;
    }

    default void setFocused(boolean focused) {
    }
}

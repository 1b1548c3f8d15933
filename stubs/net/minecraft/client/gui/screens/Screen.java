/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component m_96636_() {
        return title;
    }
}

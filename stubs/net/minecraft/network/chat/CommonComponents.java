/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_130655_ = Component.m_237115_("gui.done");
    public static final Component f_130656_ = Component.m_237115_("gui.cancel");

    public static Component m_130666_(boolean on) {
        return Component.m_237115_(on ? "options.on" : "options.off");
    }
}

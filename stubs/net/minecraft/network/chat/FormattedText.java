/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.network.chat;

public interface FormattedText {
    /** The text in the loaded language. */
    String getString();
}

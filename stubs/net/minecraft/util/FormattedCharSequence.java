/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only drive the screens for the tests. */
package net.minecraft.util;

public interface FormattedCharSequence {
    String getText();
}

/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only set up a world for the tests and the example. */
package net.minecraft.client;

import lombok.Getter;

public class KeyMapping {
    @Getter
    private final String name;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
    }

    /** Presses (each press counts one click) or releases the key. */
    public void setDown(boolean down) {
        if (down && !this.down) {
            clickCount++;
        }
        this.down = down;
    }

    public boolean m_90857_() {
        return down;
    }

    /** Takes one pending press; true while presses remain. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}

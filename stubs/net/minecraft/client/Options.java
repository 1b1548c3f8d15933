/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement");
}

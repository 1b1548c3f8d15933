/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only set up a world for the tests and the example. */
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    public final Font font = new Font();
    /** The GUI size that screens are set up at. */
    public int guiWidth = 427;
    public int guiHeight = 240;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public MultiPlayerGameMode f_91072_;
    public HitResult f_91077_;
    public Entity f_91076_;
    public Screen f_91080_;

    /** Starts a new game, outside any world, and makes it the running one. */
    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Shows a screen, set up at the GUI size; null goes back to the game. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, guiWidth, guiHeight);
        }
    }

    /** Joins a world: a player standing on the ground of an empty level. */
    public LocalPlayer joinWorld() {
        f_91073_ = new ClientLevel();
        f_91072_ = new MultiPlayerGameMode();
        f_91074_ = new LocalPlayer();
        f_91074_.onGround = true;
        return f_91074_;
    }
}

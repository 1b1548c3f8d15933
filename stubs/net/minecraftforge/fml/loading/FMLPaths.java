/* Stand-in for Forge 47 (Minecraft 1.20.1); not part of the mod.
 * Members with plain names only set up a game for the tests and the example. */
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private Path path = Path.of("config");

    public Path get() {
        return path;
    }

    public void set(Path path) {
        this.path = path;
    }
}

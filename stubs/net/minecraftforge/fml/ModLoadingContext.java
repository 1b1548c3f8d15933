/* Stand-in for Forge 47 (Minecraft 1.20.1); not part of the mod.
 * Members with plain names only set up a game for the tests and the example. */
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** The context of the mod being loaded: what it offers to Forge, such as its config screen. */
public class ModLoadingContext {
    private static ModLoadingContext current = new ModLoadingContext();

    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() {
        return current;
    }

    /** A new context for the next mod to load. */
    public static void begin() {
        current = new ModLoadingContext();
    }

    public <T extends Record & IExtensionPoint<T>> void registerExtensionPoint(Class<? extends IExtensionPoint<T>> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    /** What the mod registered for the point, as Forge's mod list asks for it. */
    public <T> T getExtension(Class<T> point) {
        Supplier<?> extension = extensionPoints.get(point);
        return extension == null ? null : point.cast(extension.get());
    }
}

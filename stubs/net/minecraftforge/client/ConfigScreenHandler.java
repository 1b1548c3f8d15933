/* Stand-in for Forge 47 (Minecraft 1.20.1); not part of the mod. */
package net.minecraftforge.client;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.IExtensionPoint;

public class ConfigScreenHandler {
    /** Builds a mod's config screen over the mod list for its Config button. */
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction)
        implements IExtensionPoint<ConfigScreenFactory> {
    }
}

/* Stand-in for Forge 47 (Minecraft 1.20.1); not part of the mod.
 * Members with plain names only set up a game for the tests and the example. */
package net.minecraftforge.fml.javafmlmod;

import java.lang.reflect.InvocationTargetException;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final EventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Starts the game's mod loading afresh and constructs the @Mod class, as Forge does. */
    public static <T> T loadMod(Class<T> modClass) {
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " has no @Mod");
        }
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        current = new FMLJavaModLoadingContext();
        ModLoadingContext.begin();
        try {
            return modClass.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package dev.welvotra.autoswap;

import dev.welvotra.autoswap.client.AutoSwapClient;
import dev.welvotra.autoswap.client.screen.AutoSwapConfigScreen;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Forge's entry point: loads the config, builds the client side once and hooks it to the key
 * registration and the client tick, and offers the config screen to Forge's mod list.
 */
@Mod(AutoSwapMod.MOD_ID)
public final class AutoSwapMod {
    public static final String MOD_ID = "autoswap";

    public AutoSwapMod() {
        AutoSwapConfigStore.loadConfig(FMLPaths.CONFIGDIR.get());
        AutoSwapClient client = new AutoSwapClient();

        FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false,
            RegisterKeyMappingsEvent.class, event -> client.registerKeyMappings(event::register));
        // Runs once per tick, before the game handles its keys, so the tool or weapon picked for
        // a held attack key is the one the attack is made with.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, event -> {
            if (event.phase == TickEvent.Phase.START) {
                client.onClientTick(Minecraft.m_91087_());
            }
        });
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
            () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new AutoSwapConfigScreen(parent)));
    }
}

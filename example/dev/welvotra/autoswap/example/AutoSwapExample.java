/*
 * Runs the mod through one scripted session and prints what the player holds after each step. It
 * makes a temporary game directory and points the config directory into it, loads AutoSwapMod, and
 * posts the key registration event on the mod bus. Then it fills the inventory, puts stone in
 * front of the player, and posts client ticks between changes: a key held, the key released, the
 * last torch gone, and the torch-refill toggle key pressed. The order matters because the mod
 * reads the config directory when it is built, and the toggle key can only be found after
 * registration has filled keys.registered.
 */
package dev.welvotra.autoswap.example;

import dev.welvotra.autoswap.AutoSwapMod;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Plays Forge's and the game's part on the stand-in in stubs/: a player in a small world, the mod
 * loaded as Forge loads it, then ticks while the player mines, places torches and presses a key.
 */
public final class AutoSwapExample {
    /**
     * Built during class initialisation, before main runs, so every helper below shares one game,
     * one player and one inventory.
     */
    private static final Minecraft GAME = new Minecraft();
    private static final LocalPlayer PLAYER = GAME.joinWorld();
    private static final Inventory INVENTORY = PLAYER.m_150109_();

    public static void main(String[] args) throws Exception {
        // A new empty directory, so each run starts with no autoswap.json from an earlier run.
        Path gameDir = Files.createTempDirectory("autoswap-example");
        // Must come before loadMod, because the AutoSwapMod constructor reads FMLPaths.CONFIGDIR
        // when it loads the config.
        FMLPaths.CONFIGDIR.set(gameDir.resolve("config"));
        FMLJavaModLoadingContext.loadMod(AutoSwapMod.class);
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        // Reaches the listener the mod constructor added, which hands each mapping to
        // keys.register; the count printed next comes from what it collected.
        FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        System.out.println("Key mappings registered: " + keys.registered.size());

        // One torch in slot 0 and a spare stack of 32 in slot 30, so a later step has a torch
        // stack that runs out and another to draw from.
        INVENTORY.setItem(0, new ItemStack(item("torch"), 1));
        INVENTORY.setItem(20, new ItemStack(item("diamond_pickaxe")));
        INVENTORY.setItem(30, new ItemStack(item("torch"), 32));
        BlockPos stone = new BlockPos(0, 64, 1);
        GAME.f_91073_.setBlock(stone, ((BlockItem) item("stone")).m_40614_());
        GAME.f_91077_ = new BlockHitResult(stone);
        // Each change is followed by a tick because the mod's handlers only run from the client
        // tick listener.
        tick();
        show("Looking at stone, holding");

        GAME.f_91066_.f_92096_.setDown(true);
        tick();
        show("Attack key held, holding");
        // Released and ticked on its own, so the printed line shows the state after the release
        // rather than while the key is held.
        GAME.f_91066_.f_92096_.setDown(false);
        tick();
        show("Attack key released, holding");

        // Slot 0 is cleared as if the last torch had been placed.
        INVENTORY.setItem(0, ItemStack.f_41583_);
        tick();
        show("Placed the last torch, now holding");

        // orElseThrow stops the run if no registered mapping has this name.
        KeyMapping toggleTorch = keys.registered.stream()
            .filter(key -> key.getName().equals("autoswap.key.toggle_refill_torch")).findFirst().orElseThrow();
        // Only the key's state is set here; the mod notices the press during the tick that
        // follows.
        toggleTorch.setDown(true);
        tick();
        // Index 0 is the first action-bar message the player received during the run.
        System.out.println("Action bar: " + PLAYER.actionBar.get(0).getString());
        System.out.println("Saved config/autoswap.json:\n" + Files.readString(gameDir.resolve("config/autoswap.json")));
    }

    /**
     * Optional.orElseThrow throws NoSuchElementException when nothing is found for the path, so a
     * misspelt item name fails at once.
     */
    private static Item item(String path) {
        return BuiltInRegistries.f_257033_.m_6612_(ResourceLocation.m_135820_(path)).orElseThrow();
    }

    /**
     * START then END mirrors one game tick; AutoSwapMod's listener acts on START only, so one call
     * runs the handlers exactly once.
     */
    private static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void show(String what) {
        ItemStack held = PLAYER.m_21205_();
        System.out.println(what + ": " + held.m_41613_() + " x " + held.m_41786_().getString()
            + " (hotbar slot " + INVENTORY.f_35977_ + ")");
    }
}

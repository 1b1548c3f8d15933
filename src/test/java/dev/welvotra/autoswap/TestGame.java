/*
 * Runs the mod inside a small game for tests: the constructor points the config folder at the
 * given path, loads the mod, collects its key mappings and runs one tick. The helpers then place
 * stacks by raw slot, aim at a block, press keys and hold attack, and drive the open screen
 * through drawn text and widgets. Every helper that needs the mod to react either ticks itself or
 * leaves the tick to the caller, so tests tick after each change they make.
 */
package dev.welvotra.autoswap;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/** Drives the mod as the game does: a world, the @Mod class built by Forge, events and ticks. */
public final class TestGame {
    public final Minecraft minecraft = new Minecraft();
    /**
     * Field initialisers run in order, so the world is joined on the same client that the field
     * above holds.
     */
    public final LocalPlayer player = minecraft.joinWorld();
    public final List<KeyMapping> keys;

    /**
     * The config folder is set before the mod loads, so each test reads and writes its own
     * temporary folder and never sees another test's saved settings.
     */
    public TestGame(Path configDir) {
        FMLPaths.CONFIGDIR.set(configDir);
        FMLJavaModLoadingContext.loadMod(AutoSwapMod.class);
        // The registration event is posted on the mod's own bus, and the list it collects becomes
        // keys; press looks up mappings by name in that list.
        RegisterKeyMappingsEvent registration = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(registration);
        keys = registration.registered;
        tick();
    }

    /**
     * Throws when the id is not in the registry, so a mistyped id fails the test at once.
     */
    public static Item item(String id) {
        return BuiltInRegistries.f_257033_.m_6612_(ResourceLocation.m_135820_(id)).orElseThrow();
    }

    public ItemStack give(int rawSlot, String id, int count) {
        ItemStack stack = new ItemStack(item(id), count);
        player.m_150109_().setItem(rawSlot, stack);
        return stack;
    }

    public void clear(int rawSlot) {
        player.m_150109_().setItem(rawSlot, ItemStack.f_41583_);
    }

    /** The id of what lies in a raw slot, "minecraft:air" when empty. */
    public String at(int rawSlot) {
        return BuiltInRegistries.f_257033_.m_7981_(player.m_150109_().m_8020_(rawSlot).m_41720_()).toString();
    }

    public String held() {
        return at(player.m_150109_().f_35977_);
    }

    /**
     * Puts the item's block at 0, 64, 1 and replaces f_91077_ with a hit on that position; the
     * next tick sees the player aiming at it.
     */
    public void lookAtBlockOf(String blockItemId) {
        BlockPos pos = new BlockPos(0, 64, 1);
        minecraft.f_91073_.setBlock(pos, ((BlockItem) item(blockItemId)).m_40614_());
        minecraft.f_91077_ = new BlockHitResult(pos);
    }

    /**
     * The key goes down and up before any tick runs, so callers tick afterwards for the mod to
     * react; an unknown name throws.
     */
    public void press(String keyName) {
        KeyMapping key = keys.stream().filter(mapping -> mapping.getName().equals(keyName)).findFirst().orElseThrow();
        key.setDown(true);
        key.setDown(false);
    }

    /**
     * Both phases are posted in turn, so handlers on either phase run once for each call.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public Screen screen() {
        return minecraft.f_91080_;
    }

    /** Draws a frame of the open screen with the mouse at a point. */
    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(minecraft.guiWidth, minecraft.guiHeight);
        screen().m_88315_(graphics, mouseX, mouseY, 0.0f);
        return graphics;
    }

    /** Clicks on a text where the open screen shows it. */
    public void clickText(String text) {
        // Renders with the mouse at 0, 0 and takes the first text that matches exactly; the click
        // lands 1 right of and 4 below where that text was drawn, inside its line, and an
        // AssertionError names the text when it is not on screen.
        GuiGraphics.DrawnText drawn = render(0, 0).texts.stream()
            .filter(shown -> shown.text().equals(text)).findFirst().orElseThrow(() -> new AssertionError(text + " not shown"));
        screen().m_6375_(drawn.x() + 1, drawn.y() + 4, 0);
    }

    /**
     * Takes the first child whose message matches the label exactly; none throws, so the caller
     * fails there.
     */
    public AbstractWidget widget(String label) {
        return screen().children().stream()
            .filter(widget -> widget.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    public void clickWidget(String label) {
        AbstractWidget widget = widget(label);
        screen().m_6375_(widget.getCenterX(), widget.getCenterY(), 0);
    }

    /**
     * Sends each character on its own, with no modifiers, as typing would.
     */
    public void type(String text) {
        Screen screen = screen();
        text.chars().forEach(character -> screen.charTyped((char) character, 0));
    }

    public void pressKey(int keyCode) {
        screen().m_7933_(keyCode, 0, 0);
    }

    /**
     * Sets the attack key's state and ticks straight away, so one call is one press or one release
     * that the mod has already handled.
     */
    public void attack(boolean down) {
        minecraft.f_91066_.f_92096_.setDown(down);
        tick();
    }
}

/*
 * Checks the settings screen through the game's own input: opening it by key or from the mod list,
 * Done saving and Cancel dropping changes, Reset only changing what is shown, and editing the
 * offhand item list. Each test builds a new game on its own folder before it runs. Helpers find
 * rows by drawn text, and scrolling brings the lower rows into view.
 */
package dev.welvotra.autoswap.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.TestGame;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class AutoSwapConfigScreenTest {
    @TempDir
    Path configDir;

    private TestGame game;

    @BeforeEach
    void startGame() {
        game = new TestGame(configDir);
    }

    private void openWithKey() {
        game.press("autoswap.key.open_config");
        game.tick();
        assertInstanceOf(AutoSwapConfigScreen.class, game.screen());
    }

    /**
     * A scroll of -100 at mid-width is more than the list needs, so it always ends at the bottom.
     */
    private void scrollToBottom() {
        game.screen().m_6050_(game.minecraft.guiWidth / 2.0, 100, -100);
    }

    /** The ON or OFF shown on a feature's row. */
    private String shownState(String featureName) {
        // A row's state is the ON or OFF text drawn within 2 pixels of the label's height.
        List<GuiGraphics.DrawnText> texts = game.render(0, 0).texts;
        GuiGraphics.DrawnText label = texts.stream().filter(text -> text.text().equals(featureName)).findFirst().orElseThrow();
        return texts.stream().filter(text -> Math.abs(text.y() - label.y()) <= 2 && text.text().matches("ON|OFF"))
            .findFirst().orElseThrow().text();
    }

    @Test
    void modListOpensTheScreenOverItsOwnAndCancelGoesBack() {
        // The screen built by the mod list factory takes the mod list as parent, and Cancel must
        // return to that same instance.
        Screen modList = new Screen(Component.m_237113_("Mods")) { };
        game.minecraft.m_91152_(modList);
        game.minecraft.m_91152_(ModLoadingContext.get().getExtension(ConfigScreenHandler.ConfigScreenFactory.class)
            .screenFunction().apply(game.minecraft, modList));
        assertInstanceOf(AutoSwapConfigScreen.class, game.screen());
        game.clickWidget("Cancel");
        assertSame(modList, game.screen());
    }

    @Test
    void doneSavesTheToggleAndSliderWithAMessageWhileCancelKeepsThemOut() {
        openWithKey();
        // The toggle is cancelled, so the screen closes to nothing, as it was opened by key, and
        // the feature stays off.
        game.clickText("Keep same tool type");
        game.clickWidget("Cancel");
        assertNull(game.screen());
        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_SAME_TOOL_TYPE));

        openWithKey();
        game.clickText("Keep same tool type");
        scrollToBottom();
        // Opening the row shows "120 ms", the lowest window; dragging to the far right and
        // releasing sets 500, the highest.
        game.clickText("Double-tap window");
        assertTrue(game.render(0, 0).texts.stream().anyMatch(text -> text.text().equals("120 ms")));
        game.screen().m_7979_(game.minecraft.guiWidth - 1, 150, 0, 100, 0);
        game.screen().m_6348_(game.minecraft.guiWidth - 1, 150, 0);
        game.clickWidget("Done");

        assertNull(game.screen());
        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_SAME_TOOL_TYPE));
        assertEquals(500, AutoSwapConfigStore.createAndGetConfigSnapshot().doubleJumpWindowMs);
        assertEquals("AutoSwap settings saved", game.player.actionBar.get(0).getString());
    }

    @Test
    void resetShowsTheDefaultsWithoutSaving() {
        // The key turns the feature on and saves, so the screen shows ON; Reset shows the default
        // OFF while the saved state stays on.
        game.press("autoswap.key.toggle_keep_same_tool_type");
        game.tick();
        openWithKey();
        assertEquals("ON", shownState("Keep same tool type"));

        game.clickWidget("Reset");
        assertEquals("OFF", shownState("Keep same tool type"));
        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_SAME_TOOL_TYPE));
    }

    @Test
    void scrolledListTakesARemovedAndAPickedItemIntoTheSavedList() {
        openWithKey();
        // The add row lies below the first view and is only drawn after scrolling.
        assertTrue(game.render(0, 0).texts.stream().noneMatch(text -> text.text().equals("+ Add item")));
        scrollToBottom();
        // The × removes the only entry, the default totem.
        game.clickText("\u00d7");
        // The same id is added twice, yet both the set and the saved list hold it once;
        // "golden_apple" gains the "minecraft:" namespace.
        for (int pick = 0; pick < 2; pick++) {
            scrollToBottom();
            game.clickText("+ Add item");
            assertInstanceOf(OffhandItemPickerScreen.class, game.screen());
            game.type("golden_apple");
            game.pressKey(GLFW.GLFW_KEY_ENTER);
        }
        assertInstanceOf(AutoSwapConfigScreen.class, game.screen());
        game.clickWidget("Done");
        assertEquals(Set.of("minecraft:golden_apple"), AutoSwapConfigStore.getOffhandItemIds());
        assertEquals(List.of("minecraft:golden_apple"), AutoSwapConfigStore.createAndGetConfigSnapshot().offhandItemIds);
    }
}

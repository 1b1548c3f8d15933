/*
 * Drives the offhand item picker through a test game with a temporary config folder, covering
 * search, tooltip, picking by click or Enter, and the typed-ID screen. Each test opens the picker
 * over a fixed parent screen with a callback that appends every chosen id to a list. It then
 * checks that list and which screen is showing afterwards.
 */
package dev.welvotra.autoswap.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.TestGame;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class OffhandPickerScreensTest {
    @TempDir
    Path configDir;

    private final List<String> picked = new ArrayList<>();
    /**
     * An empty screen whose only job is to let assertSame prove that a pick hands control back to
     * exactly this instance.
     */
    private final Screen parent = new Screen(Component.m_237113_("Parent")) { };
    private TestGame game;

    @BeforeEach
    void openPicker() {
        game = new TestGame(configDir);
        // The stub game sets the screen up at its GUI size, so widgets exist before the first
        // typed key.
        game.minecraft.m_91152_(new OffhandItemPickerScreen(parent, picked::add));
    }

    @Test
    void searchShowsMatchingItemsWithTooltipAndClickPicksOne() {
        game.type("TOTEM");
        List<GuiGraphics.DrawnText> shown = game.render(0, 0).texts;
        GuiGraphics.DrawnText row = shown.stream()
            .filter(text -> text.text().equals("Totem Of Undying")).findFirst().orElseThrow();
        assertTrue(shown.stream().noneMatch(text -> text.text().equals("Diamond Sword")));
        // Hovering at the row's x and at its y plus 4 puts the tooltip at mouse x plus 12 and
        // mouse y minus 12, which is row y minus 8.
        assertTrue(game.render(row.x(), row.y() + 4).texts.contains(
            new GuiGraphics.DrawnText("Totem Of Undying", row.x() + 12, row.y() - 8)));

        game.clickText("Totem Of Undying");
        assertEquals(List.of("minecraft:totem_of_undying"), picked);
        assertSame(parent, game.screen());
    }

    @Test
    void enterPicksTheFirstShownItemAndNothingWhenNoneIsShown() {
        game.type("zzz");
        game.pressKey(GLFW.GLFW_KEY_ENTER);
        assertTrue(picked.isEmpty());
        assertInstanceOf(OffhandItemPickerScreen.class, game.screen());

        // Three Backspaces remove the three typed characters, so the next search starts from an
        // empty field.
        for (int deleted = 0; deleted < 3; deleted++) {
            game.pressKey(GLFW.GLFW_KEY_BACKSPACE);
        }
        game.type("diamond_sw");
        // The keypad Enter key must pick the first shown item just as the main Enter key does.
        game.pressKey(GLFW.GLFW_KEY_KP_ENTER);
        assertEquals(List.of("minecraft:diamond_sword"), picked);
    }

    @Test
    void typedIdIsDeliveredNormalisedOnceBackOnTheParent() {
        game.clickWidget("Type ID...");
        Screen input = game.screen();
        assertInstanceOf(OffhandItemInputScreen.class, input);

        game.type(" Golden_Apple ");
        game.pressKey(GLFW.GLFW_KEY_ENTER);
        assertSame(parent, game.screen());
        // A late Enter sent to the closed input screen must not deliver the id a second time, so
        // the list must still hold one entry.
        input.m_7933_(GLFW.GLFW_KEY_ENTER, 0, 0);
        assertEquals(List.of("minecraft:golden_apple"), picked);
    }

    @Test
    void confirmStaysOffForAnInvalidId() {
        game.clickWidget("Type ID...");
        game.type("not an id");
        // With f_93623_ false the stub widget ignores clicks, so the click and the Enter below
        // must leave the list empty and the input screen open.
        assertFalse(game.widget("Done").f_93623_);
        game.clickWidget("Done");
        game.pressKey(GLFW.GLFW_KEY_ENTER);
        assertTrue(picked.isEmpty());
        assertInstanceOf(OffhandItemInputScreen.class, game.screen());
    }
}

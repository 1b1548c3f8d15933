/*
 * Checks that tapping jump twice in mid-air swaps the chestplate for a spare elytra and starts
 * gliding, and that landing puts the chestplate back. The first packet sent must be the start of
 * fall flying.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.TestGame;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ElytraDoubleJumpTest {
    @TempDir
    Path configDir;

    @Test
    void doubleTapInMidAirTakesOffWithSpareElytraAndPutsTheChestplateBackAfterLanding() {
        TestGame game = new TestGame(configDir);
        game.give(38, "minecraft:iron_chestplate", 1);
        game.give(12, "minecraft:elytra", 1);
        // Jump is down, up, then down over three ticks, which makes the double tap while the
        // player is off the ground.
        game.player.onGround = false;
        for (boolean jump : List.of(true, false, true)) {
            game.minecraft.f_91066_.f_92089_.setDown(jump);
            game.tick();
        }

        assertEquals("minecraft:elytra", game.at(38));
        assertTrue(game.player.m_21255_());
        assertEquals(new ServerboundPlayerCommandPacket(game.player, ServerboundPlayerCommandPacket.Action.START_FALL_FLYING),
            game.player.f_108617_.sent.get(0));

        game.minecraft.f_91066_.f_92089_.setDown(false);
        game.player.gliding = false;
        game.player.onGround = true;
        // Three ticks on ground and not gliding are enough to confirm the landing, the count the
        // landing tracker needs in a row.
        for (int tick = 0; tick < 3; tick++) {
            game.tick();
        }
        assertEquals("minecraft:iron_chestplate", game.at(38));
        assertEquals("minecraft:elytra", game.at(12));
    }
}

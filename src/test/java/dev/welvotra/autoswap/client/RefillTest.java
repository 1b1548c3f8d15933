/*
 * Checks refilling of a used-up torch or block stack. A main-hand torch is refilled with the same
 * torch first, an offhand torch with any torch but not from the held slot, and a block only with
 * the same block.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.autoswap.TestGame;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RefillTest {
    @TempDir
    Path configDir;

    @Test
    void usedUpTorchInTheMainHandIsRefilledWithTheSameTorchFirst() {
        TestGame game = new TestGame(configDir);
        // The soul torch in raw slot 10 comes before slot 30, yet the plain torch from 30 is
        // expected, since it matches the used-up item.
        game.give(0, "minecraft:torch", 1);
        game.give(10, "minecraft:soul_torch", 5);
        game.give(30, "minecraft:torch", 5);
        game.tick();

        game.clear(0);
        game.tick();
        assertEquals("minecraft:torch", game.held());
        assertEquals("minecraft:soul_torch", game.at(10));
    }

    @Test
    void usedUpTorchInTheOffhandIsRefilledWithAnyTorchButNotFromTheHeldSlot() {
        TestGame game = new TestGame(configDir);
        // The offhand in raw slot 40 is refilled from slot 14, and the held slot 0 keeps all 8 of
        // its soul torches.
        game.give(0, "minecraft:soul_torch", 8);
        game.give(40, "minecraft:torch", 1);
        game.give(14, "minecraft:soul_torch", 4);
        game.tick();

        game.clear(40);
        game.tick();
        assertEquals("minecraft:soul_torch", game.at(40));
        assertEquals("minecraft:air", game.at(14));
        assertEquals(8, game.player.m_21205_().m_41613_());
    }

    @Test
    void usedUpBlockIsRefilledOnlyWithTheSameBlock() {
        TestGame game = new TestGame(configDir);
        // With slot 3 selected, the dirt in slot 9 is passed over and cobblestone comes from raw
        // slot 25.
        game.give(3, "minecraft:cobblestone", 1);
        game.give(9, "minecraft:dirt", 64);
        game.give(25, "minecraft:cobblestone", 64);
        game.player.m_150109_().f_35977_ = 3;
        game.tick();

        game.clear(3);
        game.tick();
        assertEquals("minecraft:cobblestone", game.held());
        assertEquals("minecraft:dirt", game.at(9));
    }
}

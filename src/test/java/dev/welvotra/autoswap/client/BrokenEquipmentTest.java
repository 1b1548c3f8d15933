package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.autoswap.TestGame;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BrokenEquipmentTest {
    @TempDir
    Path configDir;

    @Test
    void brokenElytraIsReplacedBySpareOne() {
        TestGame game = new TestGame(configDir);
        game.give(38, "minecraft:elytra", 1);
        game.give(15, "minecraft:elytra", 1);
        game.tick();

        game.clear(38);
        game.tick();
        assertEquals("minecraft:elytra", game.at(38));
        assertEquals("minecraft:air", game.at(15));
    }

    @Test
    void brokenArmorIsReplacedByThePieceWithTheMostDurabilityLeft() {
        TestGame game = new TestGame(configDir);
        game.give(39, "minecraft:iron_helmet", 1);
        game.give(10, "minecraft:leather_helmet", 1);
        game.give(11, "minecraft:diamond_helmet", 1).setDamage(350);
        game.give(12, "minecraft:iron_helmet", 1).setDamage(100);
        game.tick();

        game.clear(39);
        game.tick();
        assertEquals("minecraft:iron_helmet", game.at(39));
        assertEquals(100, game.player.m_150109_().m_8020_(39).m_41773_());
    }

    @Test
    void usedUpOffhandItemIsRefilledFromTheInventory() {
        TestGame game = new TestGame(configDir);
        game.give(40, "minecraft:totem_of_undying", 1);
        game.give(17, "minecraft:totem_of_undying", 1);
        game.tick();

        game.clear(40);
        game.tick();
        assertEquals("minecraft:totem_of_undying", game.at(40));
        assertEquals("minecraft:air", game.at(17));
    }

    @Test
    void brokenMainHandToolIsReplacedWithTheSameTool() {
        TestGame game = new TestGame(configDir);
        game.give(0, "minecraft:iron_pickaxe", 1);
        game.give(27, "minecraft:iron_pickaxe", 1);
        game.tick();

        game.clear(0);
        game.tick();
        assertEquals("minecraft:iron_pickaxe", game.held());
        assertEquals("minecraft:air", game.at(27));
    }
}

/*
 * Checks the replacing of broken or used-up equipment: an elytra worn down to its last point, a
 * cleared helmet, offhand totem and main-hand pickaxe. Each case ticks once with the equipment in
 * place, changes a slot, ticks again and checks where each stack ended up. A stack moved by hand
 * into the inventory must not trigger a replacement.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.welvotra.autoswap.TestGame;

import java.nio.file.Path;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BrokenEquipmentTest {
    @TempDir
    Path configDir;

    @Test
    void brokenElytraIsReplacedBySpareOne() {
        TestGame game = new TestGame(configDir);
        ItemStack worn = game.give(38, "minecraft:elytra", 1);
        game.give(15, "minecraft:elytra", 1);
        // One tick with the worn elytra in place comes before the damage, as in every case here.
        game.tick();

        // An elytra breaks by wearing down to its last point, and stays worn.
        worn.setDamage(worn.m_41776_() - 1);
        // The spare's stack is expected in raw slot 38 with no damage, and the worn stack itself
        // is expected in slot 15, where the spare was.
        game.tick();
        assertEquals(0, game.player.m_150109_().m_8020_(38).m_41773_());
        assertSame(worn, game.player.m_150109_().m_8020_(15));
    }

    @Test
    void equipmentMovedIntoTheInventoryByHandStaysThere() {
        TestGame game = new TestGame(configDir);
        game.give(39, "minecraft:iron_helmet", 1);
        game.give(38, "minecraft:elytra", 1);
        game.give(0, "minecraft:iron_pickaxe", 1);
        game.tick();

        // Each stack moves to raw slot 20 plus its slot mod 10: 39 to 29, 38 to 28 and 0 to 20;
        // the emptied slot must then stay empty.
        for (int rawSlot : new int[] {39, 38, 0}) {
            ItemStack moved = game.player.m_150109_().m_8020_(rawSlot);
            game.clear(rawSlot);
            game.player.m_150109_().setItem(20 + rawSlot % 10, moved);
            game.tick();
            assertEquals("minecraft:air", game.at(rawSlot));
        }
    }

    @Test
    void brokenArmorIsReplacedByThePieceWithTheMostDurabilityLeft() {
        // Durability left decides: iron helmet 165 less 100 leaves 65 points, above leather's 55
        // and diamond's 363 less 350, which is 13.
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

        // Raw slot 40 holds the offhand totem, and the spare is moved out of slot 17, not copied.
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

        // Only an identical item may take the pickaxe's place; it is taken from raw slot 27, which
        // ends up empty.
        game.clear(0);
        game.tick();
        assertEquals("minecraft:iron_pickaxe", game.held());
        assertEquals("minecraft:air", game.at(27));
    }
}

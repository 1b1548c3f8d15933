/*
 * Checks that holding attack brings the best tool or weapon into the hand and that releasing puts
 * the earlier selection back. One case moves the selection within the hotbar, one trades places
 * with a stack from raw slot 20, one keeps a blocked or same-type held item, and one aims at an
 * entity to pick a weapon.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.autoswap.TestGame;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.nio.file.Path;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoToolWeaponTest {
    @TempDir
    Path configDir;

    @Test
    void bestToolFromTheHotbarThenSwitchesBackOnRelease() {
        // The diamond pickaxe in slot 5 should win on stone over the wooden pickaxe in 2 and the
        // shovel in 6, so the selection goes 0 to 5 and back to 0 on release.
        TestGame game = new TestGame(configDir);
        game.give(0, "minecraft:bread", 3);
        game.give(2, "minecraft:wooden_pickaxe", 1);
        game.give(5, "minecraft:diamond_pickaxe", 1);
        game.give(6, "minecraft:diamond_shovel", 1);
        game.lookAtBlockOf("minecraft:stone");

        game.attack(true);
        assertEquals(5, game.player.m_150109_().f_35977_);
        game.attack(false);
        assertEquals(0, game.player.m_150109_().f_35977_);
    }

    @Test
    void bestToolFromTheMainInventoryIsSwappedInAndBackOnRelease() {
        // With the axe outside the hotbar the stacks trade places: bread goes to raw slot 20 while
        // the axe is held, and the release puts each back.
        TestGame game = new TestGame(configDir);
        game.give(0, "minecraft:bread", 3);
        game.give(20, "minecraft:iron_axe", 1);
        game.lookAtBlockOf("minecraft:oak_log");

        game.attack(true);
        assertEquals("minecraft:iron_axe", game.held());
        assertEquals("minecraft:bread", game.at(20));
        game.attack(false);
        assertEquals("minecraft:bread", game.held());
        assertEquals("minecraft:iron_axe", game.at(20));
    }

    @Test
    void blockedHeldItemAndSameToolTypeKeepTheHeldItem() {
        // The config is saved only after the game is built, because building it loads the folder's
        // file and replaces the config in force.
        AutoSwapConfig config = AutoSwapConfig.createAndGetDefaultConfig();
        config.toolSwitchBlockedItemIds.add("minecraft:shears");
        config.setFeatureEnabled(AutoSwapFeature.KEEP_SAME_TOOL_TYPE, true);
        TestGame game = new TestGame(configDir);
        AutoSwapConfigStore.saveConfig(config);
        game.give(0, "minecraft:shears", 1);
        game.give(1, "minecraft:stone_pickaxe", 1);
        game.give(2, "minecraft:diamond_pickaxe", 1);
        game.lookAtBlockOf("minecraft:stone");

        // Shears are on the blocked list, so attacking keeps them in hand even though two pickaxes
        // are present.
        game.attack(true);
        assertEquals("minecraft:shears", game.held());
        game.attack(false);

        // Once the stone pickaxe is selected, the same-tool-type option keeps it instead of the
        // better diamond pickaxe in slot 2.
        game.player.m_150109_().f_35977_ = 1;
        game.attack(true);
        assertEquals("minecraft:stone_pickaxe", game.held());
    }

    @Test
    void bestWeaponForTheTargetedEntity() {
        TestGame game = new TestGame(configDir);
        game.give(0, "minecraft:bread", 3);
        game.give(3, "minecraft:iron_sword", 1);
        game.give(22, "minecraft:diamond_sword", 1);
        game.lookAtBlockOf("minecraft:stone");
        // The entity hit replaces the block hit set above, so a weapon is chosen: the diamond
        // sword from raw slot 22 over the iron sword in slot 3.
        game.minecraft.f_91077_ = new EntityHitResult(new Entity());

        game.attack(true);
        assertEquals("minecraft:diamond_sword", game.held());
    }
}

/*
 * Each call picks and equips the best item for what the player is aiming at. A weapon is chosen
 * when the hit result is an EntityHitResult or f_91076_ holds an Entity; otherwise a tool is
 * chosen for the block under the crosshair. trySwapToBestToolOrWeapon applies the config gates,
 * then ToolWeaponScorer fills in per-slot scores. ItemScores.getBestSlot weighs those against the
 * held item's score. applyAutoEquip then either changes the selected hotbar slot or swaps an
 * inventory item into it, and records the change with ToolRollbackHandler when rollback is
 * enabled.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;
import dev.welvotra.autoswap.logic.ItemRules;
import dev.welvotra.autoswap.logic.ItemScores;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public final class AutoToolWeaponSelector {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final ToolRollbackHandler toolRollback;
    private final ToolWeaponScorer scorer;

    public AutoToolWeaponSelector(McAccess mc, SlotSwapper slotSwapper, ToolRollbackHandler toolRollback) {
        this.mc = mc;
        this.slotSwapper = slotSwapper;
        this.toolRollback = toolRollback;
        this.scorer = new ToolWeaponScorer(mc);
    }

    /**
     * @return true if the held item was switched or swapped
     */
    public boolean trySwapToBestToolOrWeapon(Minecraft minecraft, LocalPlayer player) {
        // Gives up when a screen is open, when the f_92096_ binding does not report m_90857_, or
        // when the held item is protected from switching.
        if (mc.getCurrentScreen(minecraft) != null || !minecraft.f_91066_.f_92096_.m_90857_()
                || isHeldItemProtectedFromSwapping(player)) {
            return false;
        }

        // Read once here, so the weapon path and the tool path both use the same rollback setting.
        boolean rollbackEnabled = AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL);

        // Once weapon selection runs, its result is final and tool selection is never tried in
        // that call.
        if (hasEntityAttackTarget(minecraft)) {
            if (AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.AUTO_SELECT_WEAPON)) {
                return selectBestWeapon(player, rollbackEnabled);
            }
            // With an entity target and weapon selection off, this flag stops the fall-through to
            // tool selection. Without the flag, the tool path still runs but needs f_91077_ to be
            // a BlockHitResult.
            if (AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_WEAPON_ON_ENTITY)) {
                return false;
            }
        }

        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.AUTO_SELECT_TOOL)) {
            return false;
        }
        // ItemRules decides from the sneak-keep flag together with the player's m_6144_ state.
        if (ItemRules.shouldKeepCurrentTool(
                AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_TOOL_WHILE_SNEAKING),
                player.m_6144_())) {
            return false;
        }
        if (!(minecraft.f_91077_ instanceof BlockHitResult blockHitResult)) {
            return false;
        }
        return selectBestTool(minecraft, player, blockHitResult, rollbackEnabled);
    }

    private boolean selectBestTool(Minecraft minecraft, LocalPlayer player, BlockHitResult blockHitResult,
            boolean rollbackEnabled) {
        BlockState blockState = minecraft.f_91073_.m_8055_(blockHitResult.m_82425_());
        Inventory inventory = player.m_150109_();
        int selectedRaw = mc.getSelectedSlot(inventory);
        ItemStack selectedStack = inventory.m_8020_(selectedRaw);
        // The scores hold one value per raw slot; the held slot's own index is passed in so the
        // scorer knows which slot is selected.
        float[] scores = scorer.createAndGetToolScores(inventory, selectedRaw, blockState);
        // The held item's score is passed to getBestSlot as the bar any other slot must beat. A
        // negative result is handled below as "nothing better".
        float currentScore = scorer.getToolScore(selectedStack, blockState);
        return applyAutoEquip(player, inventory, selectedRaw, ItemScores.getBestSlot(scores, currentScore), selectedStack, rollbackEnabled);
    }

    private boolean selectBestWeapon(LocalPlayer player, boolean rollbackEnabled) {
        Inventory inventory = player.m_150109_();
        int selectedRaw = mc.getSelectedSlot(inventory);
        ItemStack selectedStack = inventory.m_8020_(selectedRaw);
        float[] scores = scorer.createAndGetWeaponScores(inventory);
        float currentScore = mc.getWeaponScore(selectedStack);
        return applyAutoEquip(player, inventory, selectedRaw, ItemScores.getBestSlot(scores, currentScore), selectedStack, rollbackEnabled);
    }

    private boolean applyAutoEquip(LocalPlayer player, Inventory inventory, int selectedRaw,
                                   int bestRaw, ItemStack selectedStack, boolean rollbackEnabled) {
        if (bestRaw < 0) {
            return false;
        }
        // Taken before any change, so rollback receives the item as it was before the swap.
        ItemStack stackBeforeSwap = selectedStack.m_41777_();
        // Raw slots 0-8 are chosen just by changing the selected slot, with no slot clicks. For
        // example, with selected 0 and best 3, slot 3 is selected and (0, 3) is recorded. From
        // slot 9 up, the item is swapped into the selected slot instead.
        if (bestRaw < 9) {
            mc.setSelectedSlot(inventory, bestRaw);
            if (rollbackEnabled) {
                toolRollback.recordHotbarSwitch(selectedRaw, bestRaw, stackBeforeSwap);
            }
            return true;
        }
        // A failed swap returns false and records nothing, so rollback never refers to a change
        // that did not happen.
        if (!slotSwapper.swap(player, bestRaw, selectedRaw)) {
            return false;
        }
        if (rollbackEnabled) {
            toolRollback.recordInventorySwap(selectedRaw, bestRaw, stackBeforeSwap);
        }
        return true;
    }

    private boolean isHeldItemProtectedFromSwapping(LocalPlayer player) {
        // Either m_6117_ on the player or a config block on the held item's id prevents any
        // switch.
        return player.m_6117_() || AutoSwapConfigStore.isToolSwitchBlocked(mc.getItemId(player.m_21205_()));
    }

    private boolean hasEntityAttackTarget(Minecraft minecraft) {
        return minecraft.f_91077_ instanceof EntityHitResult || minecraft.f_91076_ instanceof Entity;
    }
}

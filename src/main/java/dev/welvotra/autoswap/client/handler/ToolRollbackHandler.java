/*
 * Remembers the selection that an automatic tool switch replaced and puts it back once the key
 * tracked in attackWasDown is released. The record methods store the original slot, the slot the
 * tool came from and the original stack in state, and updateAttackState saves the current key
 * state. tryRestoreOriginalToolOnAttackRelease compares the saved key state with the live one and
 * hands a pending rollback to restorer. The rollback is cleared after each restore attempt, when
 * the feature is off, when the selection no longer fits, and by resetRollbackTracking.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;
import dev.welvotra.autoswap.logic.ToolRollbackState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class ToolRollbackHandler {
    private final McAccess mc;
    private final ToolRollbackRestorer restorer;
    private final ToolRollbackState<ItemStack> state = new ToolRollbackState<>();
    /**
     * Holds the key state from the last updateAttackState call, which the restore compares with
     * the live state.
     */
    private boolean attackWasDown;

    public ToolRollbackHandler(McAccess mc, SlotSwapper slotSwapper) {
        this.mc = mc;
        this.restorer = new ToolRollbackRestorer(mc, slotSwapper);
    }

    public void recordHotbarSwitch(int originalSelectedSlot, int swappedInRawSlot, ItemStack originalStack) {
        state.recordHotbarSwitch(originalSelectedSlot, swappedInRawSlot, originalStack);
    }

    public void recordInventorySwap(int originalSelectedSlot, int swappedInRawSlot, ItemStack originalStack) {
        state.recordInventorySwap(originalSelectedSlot, swappedInRawSlot, originalStack);
    }

    public void updateAttackState(Minecraft minecraft) {
        this.attackWasDown = minecraft.f_91066_.f_92096_.m_90857_();
    }

    public void resetRollbackTracking() {
        this.attackWasDown = false;
        this.state.clearPendingRollback();
    }

    public boolean tryRestoreOriginalToolOnAttackRelease(Minecraft minecraft, LocalPlayer player) {
        if (!state.isPending()) {
            return false;
        }

        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL)) {
            state.clearPendingRollback();
            return false;
        }

        boolean attackDown = minecraft.f_91066_.f_92096_.m_90857_();
        // Acts only on a release: the key must be up now and must have been down at the last
        // updateAttackState call. For example, down then up gives attackWasDown true and
        // attackDown false, so the restore runs. Holding the key, or never pressing it, returns
        // here without clearing the rollback.
        if (attackDown || !attackWasDown) {
            return false;
        }

        Inventory inventory = player.m_150109_();
        int originalSlot = state.getOriginalSelectedSlot();
        // The original slot must lie in 0 to 8, and the selection must still be the slot that
        // state expects. If the player picked another slot, the rollback is dropped instead of
        // overriding that choice.
        if (originalSlot < 0 || originalSlot >= 9 || mc.getSelectedSlot(inventory) != state.getExpectedSelectedSlot()) {
            state.clearPendingRollback();
            return false;
        }

        boolean restored = restorer.restoreOriginalSelection(player, inventory, originalSlot, state.getOriginalStack(), state.getOriginalStackSlot());
        state.clearPendingRollback();
        return restored;
    }
}

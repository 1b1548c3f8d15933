/*
 * Builds every handler once around one shared McAccess, SlotSwapper and InventorySnapshot, and
 * drives them all from onClientTick. When there is no player, each tick clears the snapshot, the
 * rollback tracking and the double-jump state, then returns. Otherwise it handles the toggle and
 * config keys and updates the elytra state. If MOD_ENABLED is on and slot clicking is allowed, it
 * tries the swap handlers in a fixed priority order. It then records the attack state and captures
 * the snapshot, in that order, so the next tick compares against how this tick ended.
 */
package dev.welvotra.autoswap.client;

import dev.welvotra.autoswap.client.handler.AutoToolWeaponSelector;
import dev.welvotra.autoswap.client.handler.BrokenEquipmentReplacer;
import dev.welvotra.autoswap.client.handler.DoubleJumpElytraHandler;
import dev.welvotra.autoswap.client.handler.RefillHandler;
import dev.welvotra.autoswap.client.handler.ToolRollbackHandler;
import dev.welvotra.autoswap.client.input.AutoSwapKeyBindings;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.client.screen.AutoSwapConfigScreen;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * The mod's client side: every handler, built once around one McAccess, SlotSwapper and
 * InventorySnapshot, and run from the client tick.
 */
public final class AutoSwapClient {
    /**
     * The inventory as it stood at the end of the last tick, shared with the handlers that look
     * for changes.
     */
    private final InventorySnapshot snapshot;
    private final RefillHandler refillHandler;
    private final BrokenEquipmentReplacer brokenEquipmentReplacer;
    private final ToolRollbackHandler toolRollback;
    private final AutoToolWeaponSelector autoToolWeaponSelector;
    private final DoubleJumpElytraHandler doubleJumpElytraHandler;
    private final AutoSwapKeyBindings keyBindings;

    /**
     * Order matters: the snapshot exists before the detector and the handlers that take it, and
     * toolRollback exists before the selector that is given it.
     */
    public AutoSwapClient() {
        McAccess mc = new McAccess();
        SlotSwapper slotSwapper = new SlotSwapper(mc);
        this.snapshot = new InventorySnapshot(mc);
        PlayerManualActionDetector manualActions = new PlayerManualActionDetector(mc, snapshot);
        this.refillHandler = new RefillHandler(mc, slotSwapper, snapshot, manualActions);
        this.brokenEquipmentReplacer = new BrokenEquipmentReplacer(mc, slotSwapper, snapshot, manualActions);
        this.toolRollback = new ToolRollbackHandler(mc, slotSwapper);
        this.autoToolWeaponSelector = new AutoToolWeaponSelector(mc, slotSwapper, toolRollback);
        this.doubleJumpElytraHandler = new DoubleJumpElytraHandler(mc, slotSwapper);
        this.keyBindings = new AutoSwapKeyBindings(mc);
    }

    /**
     * AutoSwapMod passes event::register here, so every mapping goes straight to Forge's
     * registration event.
     */
    public void registerKeyMappings(Consumer<KeyMapping> registrar) {
        keyBindings.registerAllKeyMappings(registrar);
    }

    public void onClientTick(Minecraft minecraft) {
        LocalPlayer player = minecraft.f_91074_;
        // Outside a world nothing is compared against a stale snapshot on the next join.
        if (player == null) {
            snapshot.resetToEmpty();
            toolRollback.resetRollbackTracking();
            doubleJumpElytraHandler.resetDoubleJumpState();
            return;
        }

        // Key handling sits ahead of the MOD_ENABLED check, so toggles and the config key are read
        // whatever that feature's value is.
        keyBindings.consumeToggleClicks(player);
        if (keyBindings.consumeOpenConfigClick()) {
            // The new screen gets the screen open now as its parent, the same field
            // McAccess.getCurrentScreen reads.
            minecraft.m_91152_(new AutoSwapConfigScreen(minecraft.f_91080_));
        }
        // Also outside the MOD_ENABLED check, so take-off and landing are tracked on every tick a
        // player exists.
        doubleJumpElytraHandler.updateElytraTakeOffAndLanding(minecraft, player);
        // Swaps run only when both the MOD_ENABLED feature and SlotSwapper.isSlotClickingSafe
        // allow it.
        if (AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.MOD_ENABLED) && SlotSwapper.isSlotClickingSafe(player)) {
            runFirstSwapThatActs(minecraft, player);
        }
        // After the rollback check, so the attack key's release is seen; the snapshot last, for
        // the next tick to compare against.
        toolRollback.updateAttackState(minecraft);
        snapshot.capture(player);
    }

    /**
     * The || chain short-circuits, so at most one handler acts per tick, in this order: rollback,
     * broken equipment, refill, then tool or weapon choice. For example, if a broken elytra is
     * replaced this tick, refill and tool selection wait for a later tick.
     */
    private boolean runFirstSwapThatActs(Minecraft minecraft, LocalPlayer player) {
        return toolRollback.tryRestoreOriginalToolOnAttackRelease(minecraft, player)
            || brokenEquipmentReplacer.tryReplaceBrokenEquipment(player)
            || refillHandler.tryRefillDepletedHeldStack(player)
            || autoToolWeaponSelector.trySwapToBestToolOrWeapon(minecraft, player);
    }
}

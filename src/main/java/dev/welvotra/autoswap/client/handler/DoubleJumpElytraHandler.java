/*
 * Runs once per tick. It detects a double tap of the f_92089_ binding while the player is airborne
 * and starts elytra flight. If the chest lacks a usable elytra, it first swaps a spare one into
 * raw slot 38, and it re-sends the start for a few ticks afterwards. Landed and flying state are
 * fed to ElytraLandingTracker. Once a landing is confirmed, AutoEquippedElytraRestorer puts back
 * any saved chest item. resetDoubleJumpState clears the tap, retry, landing and restore state
 * together.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.AutoSwapCommon;
import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;
import dev.welvotra.autoswap.logic.ElytraLandingTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class DoubleJumpElytraHandler {
    /**
     * pendingFallFlyingTicks is set to one of these two values. Each tick with a usable elytra on
     * the chest uses up one and sends the start again, so a value of 4 allows up to four further
     * starts.
     */
    static final int TAKE_OFF_RETRY_TICKS = 4;
    static final int TAKE_OFF_RETRY_TICKS_AFTER_AUTO_EQUIP = 6;

    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final AutoEquippedElytraRestorer elytraRestorer;
    private final ElytraLandingTracker landing = new ElytraLandingTracker();

    private boolean jumpWasDown;
    /**
     * -1 means no first tap is stored; isSecondTapInsideWindow only accepts a positive value.
     */
    private long lastJumpTap = -1L;
    private int pendingFallFlyingTicks;

    public DoubleJumpElytraHandler(McAccess mc, SlotSwapper slotSwapper) {
        this.mc = mc;
        this.slotSwapper = slotSwapper;
        this.elytraRestorer = new AutoEquippedElytraRestorer(mc, slotSwapper);
    }

    public void updateElytraTakeOffAndLanding(Minecraft minecraft, LocalPlayer player) {
        detectDoubleTapAndTakeOff(minecraft, player);

        // Without a usable elytra on the chest, the counter is not used up on that tick.
        if (pendingFallFlyingTicks > 0 && mc.isUsableElytra(player.m_6844_(EquipmentSlot.CHEST))) {
            pendingFallFlyingTicks--;
            ElytraFlightStarter.startFallFlyingOnClientAndServer(player);
        }

        boolean landed = mc.isOnGround(player) || mc.isInWater(player);
        // Retries still pending count as flying, so a landing cannot be confirmed between take-off
        // and the flight actually starting.
        boolean stillFlying = player.m_21255_() || pendingFallFlyingTicks > 0;
        boolean landingConfirmed = landing.isLandingConfirmedAfterTick(landed, stillFlying);
        if (elytraRestorer.isPending() && landingConfirmed) {
            elytraRestorer.restoreChestplate(player);
        }
    }

    public void resetDoubleJumpState() {
        jumpWasDown = false;
        lastJumpTap = -1L;
        pendingFallFlyingTicks = 0;
        landing.resetLandedTicks();
        elytraRestorer.clearPendingRestore();
    }

    private void detectDoubleTapAndTakeOff(Minecraft minecraft, LocalPlayer player) {
        boolean jumpDown = minecraft.f_91066_.f_92089_.m_90857_();
        // Cleared before the feature checks, so release tracking stays current even while the
        // feature is off.
        if (!jumpDown) {
            jumpWasDown = false;
        }

        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.MOD_ENABLED)
                || !AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.ELYTRA_DOUBLE_JUMP)) {
            return;
        }
        // Being grounded or held in place drops the stored tap and the retries, so only taps made
        // in the air count.
        if (isGroundedOrHeldInPlace(player)) {
            lastJumpTap = -1L;
            pendingFallFlyingTicks = 0;
            return;
        }
        // Reacts only to the press edge, and not while a screen is open or while f_35935_ is set.
        if (!jumpDown || jumpWasDown || mc.getCurrentScreen(minecraft) != null
                || player.m_150110_().f_35935_) {
            return;
        }
        jumpWasDown = true;
        long tapMillis = AutoSwapCommon.getMonotonicMillis();
        // With a 300 ms window, a tap at 1000 is stored. A tap at 1250 (250 ms later) starts
        // flight and resets lastJumpTap to -1, so a third tap begins a new pair. A tap at 1400
        // would instead be stored as a new first tap.
        if (!isSecondTapInsideWindow(tapMillis)) {
            lastJumpTap = tapMillis;
            return;
        }
        lastJumpTap = -1L;
        startFallFlying(player);
    }

    private boolean isGroundedOrHeldInPlace(LocalPlayer player) {
        return mc.isOnGround(player) || mc.isInWater(player) || player.m_6147_() || player.m_20159_();
    }

    private boolean isSecondTapInsideWindow(long tapMillis) {
        return lastJumpTap > 0L
                && tapMillis - lastJumpTap <= AutoSwapConfigStore.createAndGetConfigSnapshot().doubleJumpWindowMs;
    }

    private void startFallFlying(LocalPlayer player) {
        if (mc.isUsableElytra(player.m_6844_(EquipmentSlot.CHEST))) {
            pendingFallFlyingTicks = TAKE_OFF_RETRY_TICKS;
            ElytraFlightStarter.startFallFlyingOnClientAndServer(player);
            return;
        }
        // Only the equip path needs slot clicks; an elytra that is already worn starts without
        // them.
        if (!SlotSwapper.isSlotClickingSafe(player)) {
            return;
        }
        equipSpareElytraAndTakeOff(player);
    }

    private void equipSpareElytraAndTakeOff(LocalPlayer player) {
        // The chest item is captured before the swap, so the restorer can later find and return
        // it.
        ItemStack chestplateBeforeAutoEquip = player.m_6844_(EquipmentSlot.CHEST).m_41777_();
        int elytraRawSlot = slotSwapper.getFirstMatchingRawSlot(player.m_150109_(), mc::isUsableElytra);
        if (elytraRawSlot < 0) {
            return;
        }
        ItemStack elytraBeforeAutoEquip = player.m_150109_().m_8020_(elytraRawSlot).m_41777_();
        if (!slotSwapper.swap(player, elytraRawSlot, 38)) {
            return;
        }
        // No start is sent here. The retry block in updateElytraTakeOffAndLanding runs right after
        // this and sends it once the chest holds a usable elytra.
        pendingFallFlyingTicks = TAKE_OFF_RETRY_TICKS_AFTER_AUTO_EQUIP;
        elytraRestorer.rememberAutoEquippedElytra(chestplateBeforeAutoEquip, elytraBeforeAutoEquip, elytraRawSlot);
    }
}

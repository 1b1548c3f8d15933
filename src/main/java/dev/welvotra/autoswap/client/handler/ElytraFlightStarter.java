package dev.welvotra.autoswap.client.handler;

import lombok.experimental.UtilityClass;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;

@UtilityClass
public class ElytraFlightStarter {
    /**
     * Starts elytra flight on both the locally predicted player state and the server.
     */
    public static boolean startFallFlyingOnClientAndServer(LocalPlayer player) {
        // When m_36319_ is false, no packet is sent and false is returned. Callers here ignore the
        // result.
        if (!player.m_36319_()) {
            return false;
        }

        player.f_108617_.m_104955_(new ServerboundPlayerCommandPacket(
                player, ServerboundPlayerCommandPacket.Action.START_FALL_FLYING));
        return true;
    }
}

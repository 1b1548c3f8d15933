package dev.welvotra.autoswap.client;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

@UtilityClass
public class LocalizedText {
    /** Text from the loaded language; args fill the translation's %s places. */
    public static Component getTranslatable(String key, Object... args) {
        return Component.m_237110_(key, args);
    }

    public static Component getLiteral(String text) {
        return Component.m_237113_(text);
    }
}

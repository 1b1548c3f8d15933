/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
    default FormattedCharSequence m_7532_() {
        return this::getString;
    }

    static MutableComponent m_237115_(String key) {
        return m_237110_(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args, true);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, new Object[0], false);
    }
}

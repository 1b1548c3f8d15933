/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.locale.Language;

/**
 * Holds only a text or key with arguments, with no style and no appended siblings, unlike the
 * game's MutableComponent.
 */
public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;

    MutableComponent(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        if (!translatable) {
            return text;
        }
        String pattern = Language.getOrDefault(text);
        Object[] shown = Arrays.stream(args)
            .map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg))
            .toArray();
        try {
            return String.format(pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}

/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * English texts from every assets/<namespace>/lang/en_us.json folder on the class path (the game's
 * and each mod's resources, unpacked).
 */
public final class Language {
    private static Map<String, String> texts;

    private Language() {
    }

    /** The text for the key; a key with no translation shows as itself. */
    public static String getOrDefault(String key) {
        if (texts == null) {
            texts = load();
        }
        return texts.getOrDefault(key, key);
    }

    private static Map<String, String> load() {
        Map<String, String> loaded = new HashMap<>();
        try {
            for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                    for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                        try (Reader reader = Files.newBufferedReader(file)) {
                            loaded.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return loaded;
    }
}

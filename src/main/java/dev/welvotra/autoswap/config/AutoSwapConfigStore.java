package dev.welvotra.autoswap.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import lombok.experimental.UtilityClass;

/**
 * Holds the config in force and keeps it in one JSON file.
 */
@UtilityClass
public class AutoSwapConfigStore {
    public static final String FILE_NAME = "autoswap.json";

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path configFile;
    private static AutoSwapConfig config = AutoSwapConfig.createAndGetDefaultConfig();

    /** Reads the config from the folder; a missing or unreadable file gives the defaults. */
    public static void loadConfig(Path configDir) {
        configFile = configDir.resolve(FILE_NAME);
        config = AutoSwapConfig.createAndGetDefaultConfig();
        if (!Files.isRegularFile(configFile)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(configFile)) {
            AutoSwapConfig loaded = GSON.fromJson(reader, AutoSwapConfig.class);
            if (loaded != null) {
                config = loaded;
            }
        } catch (IOException | JsonParseException e) {
            config = AutoSwapConfig.createAndGetDefaultConfig();
        }
    }

    public static boolean isFeatureEnabled(AutoSwapFeature feature) {
        return config.isFeatureEnabled(feature);
    }

    /** Flips the feature, saves, and returns its new state. */
    public static boolean toggleFeature(AutoSwapFeature feature) {
        boolean enabled = !config.isFeatureEnabled(feature);
        config.setFeatureEnabled(feature, enabled);
        writeConfig();
        return enabled;
    }

    /** A null id is never blocked. */
    public static boolean isToolSwitchBlocked(String itemId) {
        return itemId != null && config.toolSwitchBlockedItemIds.contains(itemId);
    }

    public static Set<String> getOffhandItemIds() {
        return Set.copyOf(config.offhandItemIds);
    }

    public static AutoSwapConfig createAndGetConfigSnapshot() {
        return config.createAndGetCopy();
    }

    /** Keeps a copy, so later edits of the given config stay out until saved again. */
    public static void saveConfig(AutoSwapConfig newConfig) {
        config = newConfig.createAndGetCopy();
        writeConfig();
    }

    private static void writeConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            try (Writer writer = Files.newBufferedWriter(configFile)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            // The config in memory stays in force for this session.
        }
    }
}

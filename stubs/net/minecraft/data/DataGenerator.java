// Stand-in for Minecraft's DataGenerator.
package net.minecraft.data;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;

public class DataGenerator {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public void run() {
        for (DataProvider provider : providers) {
            int[] written = {0};
            provider.run((path, json) -> {
                try {
                    Files.createDirectories(path.getParent());
                    // Every file is rewritten here, while Minecraft's generator hashes its output
                    // and skips unchanged files.
                    Files.writeString(path, GSON.toJson(json));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                written[0]++;
            });
            System.out.println(provider.getName() + ": " + written[0] + " files written under " + output.getOutputFolder());
        }
    }
}

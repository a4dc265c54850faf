// Stand-in for Minecraft's DataProvider: one source of generated JSON files.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.function.BiConsumer;
import com.google.gson.JsonElement;

public interface DataProvider {
    void run(BiConsumer<Path, JsonElement> output);

    String getName();
}

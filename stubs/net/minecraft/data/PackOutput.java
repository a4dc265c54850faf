// Stand-in for Minecraft's PackOutput.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public record PackOutput(Path getOutputFolder) {
    public Path json(String root, ResourceLocation id, String kind) {
        return getOutputFolder.resolve(root).resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
    }
}

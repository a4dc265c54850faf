// Stand-in for NeoForge's ExistingFileHelper.
package net.neoforged.neoforge.common.data;

import java.nio.file.*;
import net.minecraft.resources.ResourceLocation;

public record ExistingFileHelper(Path resources) {
    public void checkTexture(ResourceLocation texture) {
        // Assumes every minecraft texture exists, while NeoForge checks the vanilla resources too.
        if (texture.getNamespace().equals("minecraft")) return;
        Path file = resources.resolve(Path.of("assets", texture.getNamespace(), "textures", texture.getPath() + ".png"));
        if (!Files.isRegularFile(file)) throw new IllegalArgumentException("Texture " + texture + " does not exist: " + file);
    }
}

// Stand-in for NeoForge's ModelBuilder: a generated model.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder extends ModelFile {
    final JsonObject json = new JsonObject();
    private final JsonObject textures = new JsonObject();
    private final ExistingFileHelper existingFileHelper;

    ModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location);
        this.existingFileHelper = existingFileHelper;
    }

    public ModelBuilder parent(ModelFile parent) {
        // No existence check on the parent here, while NeoForge's builder asserts that the parent
        // model exists.
        json.addProperty("parent", parent.getLocation().toString());
        return this;
    }

    public ModelBuilder texture(String key, ResourceLocation texture) {
        existingFileHelper.checkTexture(texture);
        textures.addProperty(key, texture.toString());
        json.add("textures", textures);
        return this;
    }
}

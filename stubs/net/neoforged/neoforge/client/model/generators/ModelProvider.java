// Stand-in for NeoForge's ModelProvider.
package net.neoforged.neoforge.client.model.generators;

import java.nio.file.Path;
import java.util.*;
import java.util.function.BiConsumer;
import com.google.gson.JsonElement;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider implements DataProvider {
    final PackOutput output;
    final String modid;
    private final String folder;
    private final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ModelBuilder> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.existingFileHelper = existingFileHelper;
    }

    protected void registerModels() {
    }

    public ModelBuilder getBuilder(String name) {
        return generatedModels.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(modid, folder + "/" + name),
                location -> new ModelBuilder(location, existingFileHelper));
    }

    /**
     * Does not check that the parent exists, while NeoForge's method throws when the parent model
     * is missing.
     */
    public ModelBuilder withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(new ModelFile(parent));
    }

    public ModelBuilder cubeAll(String name, ResourceLocation texture) {
        return withExistingParent(name, ResourceLocation.withDefaultNamespace("block/cube_all")).texture("all", texture);
    }

    public ModelBuilder orientable(String name, ResourceLocation side, ResourceLocation front, ResourceLocation top) {
        return withExistingParent(name, ResourceLocation.withDefaultNamespace("block/orientable"))
                .texture("side", side).texture("front", front).texture("top", top);
    }

    @Override
    public void run(BiConsumer<Path, JsonElement> out) {
        // Keeps models built before this call, while NeoForge clears them and registers them anew.
        registerModels();
        generatedModels.forEach((location, model) -> out.accept(output.json("assets", location, "models"), model.json));
    }

    @Override
    public String getName() {
        return folder + " models: " + modid;
    }
}

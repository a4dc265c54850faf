// Stand-in for NeoForge's BlockStateProvider: builds blockstates.
package net.neoforged.neoforge.client.model.generators;

import java.nio.file.Path;
import java.util.*;
import java.util.function.BiConsumer;
import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final ModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        blockModels = new ModelProvider(output, modid, "block", exFileHelper) {};
        itemModels = new ItemModelProvider(output, modid, exFileHelper) {};
    }

    protected abstract void registerStatesAndModels();

    public ModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(blockModels.modid, name);
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return registeredBlocks.computeIfAbsent(block, b -> new VariantBlockStateBuilder());
    }

    public ModelFile cubeAll(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return models().cubeAll(id.getPath(), ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        getVariantBuilder(block).partialState().modelFile(model).addModel();
        itemModels().getBuilder(BuiltInRegistries.BLOCK.getKey(block).getPath()).parent(model);
    }

    @Override
    public void run(BiConsumer<Path, JsonElement> out) {
        registerStatesAndModels();
        registeredBlocks.forEach((block, states) -> {
            JsonObject json = new JsonObject();
            json.add("variants", states.variants);
            out.accept(blockModels.output.json("assets", BuiltInRegistries.BLOCK.getKey(block), "blockstates"), json);
        });
        blockModels.run(out);
        itemModels.run(out);
    }

    @Override
    public String getName() {
        return "Block States: " + blockModels.modid;
    }
}

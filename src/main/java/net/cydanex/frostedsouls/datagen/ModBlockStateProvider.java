/*
 * Data-generation provider that writes blockstates and models. Ores and reinforced blocks become
 * single-texture cubes with matching item models. Each hearth gets a lit and an unlit orientable
 * model and eight variants covering its four horizontal facings and lit states. All texture paths
 * come from each block's registry path, so the texture files must follow those names.
 */
package net.cydanex.frostedsouls.datagen;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.cydanex.frostedsouls.block.HearthBlock;
import net.cydanex.frostedsouls.block.ModBlocks;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // Namespace for the generated files, and the one modLoc uses.
        super(output, "frostedsouls", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // Each cube uses the texture block/<path> on all six faces.
        blockWithItem(ModBlocks.FROZEN_SOULS_ORE);
        blockWithItem(ModBlocks.BEDROCK_IRON_ORE);
        blockWithItem(ModBlocks.BEDROCK_COPPER_ORE);
        blockWithItem(ModBlocks.BEDROCK_COAL_ORE);
        blockWithItem(ModBlocks.BEDROCK_GOLD_ORE);


        blockWithItem(ModBlocks.REINFORCED_COPPER_BLOCK);
        hearthBlock(ModBlocks.BASE_HEARTH);
        blockWithItem(ModBlocks.REINFORCED_STEEL_BLOCK);
        hearthBlock(ModBlocks.STEEL_HEARTH);
        blockWithItem(ModBlocks.REINFORCED_OBSIDIAN);
        hearthBlock(ModBlocks.GOLDSIDIAN_HEARTH);

    }

    private void hearthBlock(DeferredBlock<HearthBlock> block) {
        // For a hearth whose registry path is p, the textures are block/p_top, block/p_side,
        // block/p_front_on and block/p_front_off, and the models are p_off and p_on.
        String name = block.getId().getPath();

        // Define texture locations
        ResourceLocation top = ResourceLocation.fromNamespaceAndPath("frostedsouls", "block/" + name + "_top");
        ResourceLocation side = ResourceLocation.fromNamespaceAndPath("frostedsouls", "block/" + name + "_side");
        ResourceLocation front_on = ResourceLocation.fromNamespaceAndPath("frostedsouls",
                "block/" + name + "_front_on");
        ResourceLocation front_off = ResourceLocation.fromNamespaceAndPath("frostedsouls",
                "block/" + name + "_front_off");



        // An orientable model puts the front texture on the north face, so the north variants need
        // no rotation and south, east and west turn the model by 180, 90 and 270 degrees.
        ModelFile unlitModel = models().orientable(name + "_off", side, front_off, top);
        // The lit model differs from the unlit one only in its front texture.
        ModelFile litModel = models().orientable(name + "_on", side, front_on, top);


        // Generate blockstate variants for every facing and lit state
        getVariantBuilder(block.get())
                .partialState().with(HearthBlock.FACING, Direction.NORTH).with(HearthBlock.LIT, false)
                .modelForState().modelFile(unlitModel).addModel()
                .partialState().with(HearthBlock.FACING, Direction.SOUTH).with(HearthBlock.LIT, false)
                .modelForState().modelFile(unlitModel).rotationY(180).addModel()
                .partialState().with(HearthBlock.FACING, Direction.EAST).with(HearthBlock.LIT, false)
                .modelForState().modelFile(unlitModel).rotationY(90).addModel()
                .partialState().with(HearthBlock.FACING, Direction.WEST).with(HearthBlock.LIT, false)
                .modelForState().modelFile(unlitModel).rotationY(270).addModel()
                .partialState().with(HearthBlock.FACING, Direction.NORTH).with(HearthBlock.LIT, true)
                .modelForState().modelFile(litModel).addModel()
                .partialState().with(HearthBlock.FACING, Direction.SOUTH).with(HearthBlock.LIT, true)
                .modelForState().modelFile(litModel).rotationY(180).addModel()
                .partialState().with(HearthBlock.FACING, Direction.EAST).with(HearthBlock.LIT, true)
                .modelForState().modelFile(litModel).rotationY(90).addModel()
                .partialState().with(HearthBlock.FACING, Direction.WEST).with(HearthBlock.LIT, true)
                .modelForState().modelFile(litModel).rotationY(270).addModel();

        // The item model inherits the unlit block model, so the hearth appears unlit in
        // inventories.
        itemModels().withExistingParent(name, modLoc("block/" + name + "_off"));
    }





    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        // simpleBlockWithItem writes a one-variant blockstate and an item model that inherits the
        // same cube model.
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

}

/*
 * Sets up the shared ore spawner to place raw gold blocks around this block entity every 60 tick
 * calls, under the BEDROCK_GOLD_ORE block entity type.
 */
package net.cydanex.frostedsouls.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BedrockGoldOreBlockEntity extends BedrockOreSpawnerBlockEntity {

    public BedrockGoldOreBlockEntity(BlockPos pos, BlockState state) {
        super(
                ModBlockEntities.BEDROCK_GOLD_ORE.get(),
                pos,
                state,
                Blocks.RAW_GOLD_BLOCK,
                60
        );
    }
}

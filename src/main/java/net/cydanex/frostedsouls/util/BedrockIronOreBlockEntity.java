/*
 * Sets up the shared ore spawner to place raw iron blocks around this block entity every 60 tick
 * calls, under the BEDROCK_IRON_ORE block entity type.
 */
package net.cydanex.frostedsouls.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BedrockIronOreBlockEntity extends BedrockOreSpawnerBlockEntity {

    public BedrockIronOreBlockEntity(BlockPos pos, BlockState state) {
        super(
                ModBlockEntities.BEDROCK_IRON_ORE.get(),
                pos,
                state,
                Blocks.RAW_IRON_BLOCK,
                60
        );
    }
}

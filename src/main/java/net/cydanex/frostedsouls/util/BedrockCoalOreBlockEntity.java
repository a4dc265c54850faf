/*
 * Sets up the shared ore spawner to place coal blocks around this block entity every 30 tick
 * calls, under the BEDROCK_COAL_ORE block entity type.
 */
package net.cydanex.frostedsouls.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BedrockCoalOreBlockEntity extends BedrockOreSpawnerBlockEntity {

    public BedrockCoalOreBlockEntity(BlockPos pos, BlockState state) {
        super(
                ModBlockEntities.BEDROCK_COAL_ORE.get(),
                pos,
                state,
                Blocks.COAL_BLOCK,
                30
        );
    }
}

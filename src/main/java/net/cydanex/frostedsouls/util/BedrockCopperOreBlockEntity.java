/*
 * Sets up the shared ore spawner to place raw copper blocks around this block entity every 40 tick
 * calls, under the BEDROCK_COPPER_ORE block entity type.
 */
package net.cydanex.frostedsouls.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BedrockCopperOreBlockEntity extends BedrockOreSpawnerBlockEntity {

    public BedrockCopperOreBlockEntity(BlockPos pos, BlockState state) {
        super(
                ModBlockEntities.BEDROCK_COPPER_ORE.get(),
                pos,
                state,
                Blocks.RAW_COPPER_BLOCK,
                40
        );
    }
}

package net.cydanex.frostedsouls.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.cydanex.frostedsouls.util.BedrockOreSpawnerBlockEntity;

/**
 * One class for the four bedrock ores. Each makes the spawner entity of its own type, which fixes
 * the spawned block and the interval.
 */
public class BedrockOreBlock extends Block implements EntityBlock {
    private final Supplier<? extends BlockEntityType<? extends BedrockOreSpawnerBlockEntity>> type;

    public BedrockOreBlock(Supplier<? extends BlockEntityType<? extends BedrockOreSpawnerBlockEntity>> type, Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return type.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return type == this.type.get()
                ? (tickLevel, pos, tickState, blockEntity) -> BedrockOreSpawnerBlockEntity.tick(tickLevel, pos, tickState, (BedrockOreSpawnerBlockEntity) blockEntity)
                : null;
    }
}

// Stand-in for Minecraft's Level: block states and block entities by position.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level {
    public final boolean isClientSide;
    protected final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected long gameTime;
    protected long dayTime;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public abstract List<? extends Player> players();

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Flags are ignored here; Minecraft uses them for neighbour updates and client sync.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && !old.is(state.getBlock())) {
            blockEntities.remove(pos).setRemoved();
            blockEntity = null;
        }
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock entityBlock
                && (blockEntity = entityBlock.newBlockEntity(pos, state)) != null) {
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
            blockEntity.onLoad();
        }
        // Always true here; Minecraft returns false when the state is unchanged.
        return true;
    }

    public <T extends Player> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        // Searches only the players list; Minecraft searches every entity in the box.
        return players().stream().filter(type::isInstance).map(type::cast).filter(p -> box.contains(p.position())).toList();
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        BlockEntity blockEntity = getBlockEntity(pos);
        // Needs a block entity here; NeoForge also asks providers for plain blocks.
        return blockEntity == null ? null : capability.getCapability(blockEntity, context);
    }

    protected void updateFrom(Level server) {
        gameTime = server.gameTime;
        dayTime = server.dayTime;
        Set<BlockPos> positions = new HashSet<>(blocks.keySet());
        positions.addAll(server.blocks.keySet());
        for (BlockPos pos : positions) {
            if (!getBlockState(pos).equals(server.getBlockState(pos))) setBlock(pos, server.getBlockState(pos), Block.UPDATE_ALL);
        }
        server.blockEntities.forEach((pos, blockEntity) -> {
            BlockEntity copy = blockEntities.get(pos);
            if (copy != null) copy.handleUpdateTag(blockEntity.getUpdateTag(BuiltInRegistries.LOOKUP), BuiltInRegistries.LOOKUP);
        });
    }
}

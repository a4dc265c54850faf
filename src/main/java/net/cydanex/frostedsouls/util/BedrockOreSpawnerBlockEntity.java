/*
 * Places a chosen block into empty space around a block entity at a fixed rate. On the server,
 * tick counts calls in timer; when timer reaches interval it resets and calls spawnOre, which
 * tries one spot in each of the nine columns around the centre. Subclasses supply only the block
 * entity type, the block to place and the interval.
 */
package net.cydanex.frostedsouls.util;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BedrockOreSpawnerBlockEntity extends BlockEntity {

    private final Block oreToSpawn;
    private final int interval;
    /**
     * Counts tick calls since the last spawn, running from 1 up to interval before going back to
     * 0.
     */
    private int timer = 0;

    public BedrockOreSpawnerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, Block oreToSpawn, int interval) {
        super(type, pos, state);
        this.oreToSpawn = oreToSpawn;
        this.interval = interval;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BedrockOreSpawnerBlockEntity entity) {
        if (level.isClientSide) return;

        entity.timer++;
        // With interval 30, spawning happens on the 30th, 60th and 90th call and so on; because
        // the test is >=, an interval of 0 or 1 spawns on every call.
        if (entity.timer >= entity.interval) {
            entity.timer = 0;
            spawnOre((ServerLevel) level, pos, entity.oreToSpawn);
        }
    }

    private static void spawnOre(ServerLevel level, BlockPos center, Block ore) {
        // A new Random is created for each spawn cycle.
        Random rand = new Random();

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // nextInt(3) gives 0 to 2, so after subtracting 1 each column independently picks
                // a height of -1, 0 or 1 relative to the centre.
                int yOffset = rand.nextInt(3) - 1;
                BlockPos target = center.offset(x, yOffset, z);

                // Only air is replaced, so the spawner itself and any other blocks are never
                // overwritten. UPDATE_ALL updates neighbours and sends the change to clients.
                if (level.getBlockState(target).isAir()) {
                    level.setBlock(target, ore.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }
    }
}

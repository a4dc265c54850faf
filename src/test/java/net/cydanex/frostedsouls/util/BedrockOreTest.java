/*
 * Places each bedrock ore block and counts a matching raw block in the 3x3x3 cube around it. Each
 * ore must fill surrounding air on exactly its tick interval and not a tick earlier. A separate
 * test checks that the ore leaves blocks other than air in place.
 */
package net.cydanex.frostedsouls.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.cydanex.frostedsouls.ConsoleTest;

class BedrockOreTest extends ConsoleTest {

    /**
     * Counts all 27 positions, the centre included. The centre holds the ore itself, so at most
     * the 26 neighbours can match.
     */
    private int countAround(BlockPos pos, Block block) {
        int count = 0;
        for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++) {
            if (level.getBlockState(pos.offset(x, y, z)).is(block)) count++;
        }
        return count;
    }

    @Test
    void bedrockOresFillTheAirAroundThemAtTheirInterval() {
        String[] ores = {"coal", "copper", "gold", "iron"};
        Block[] blocks = {Blocks.COAL_BLOCK, Blocks.RAW_COPPER_BLOCK, Blocks.RAW_GOLD_BLOCK, Blocks.RAW_IRON_BLOCK};
        int[] intervals = {30, 40, 60, 60};
        for (int i = 0; i < ores.length; i++) {
            // Ores stand 10 blocks apart on x, so their counting cubes never overlap.
            BlockPos pos = new BlockPos(i * 10, 10, 0);
            // Ticking one short of the interval, for example 29 for coal, must leave every
            // neighbour unchanged.
            run("place frostedsouls:bedrock_" + ores[i] + "_ore " + i * 10 + " 10 0", "tick " + (intervals[i] - 1));
            assertEquals(0, countAround(pos, blocks[i]), ores[i]);
            run("tick 1");
            // The 30th tick for coal, or the matching tick for the others, must fill at least 8 of
            // the neighbours.
            assertTrue(countAround(pos, blocks[i]) >= 8, ores[i]);
        }
    }

    @Test
    void spawnerReplacesOnlyAir() {
        BlockPos pos = new BlockPos(0, 10, 0);
        for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++) {
            // Every position except the centre gets a log, and flag 3 both updates neighbours and
            // sends the change to clients.
            if (x != 0 || y != 0 || z != 0) level.setBlock(pos.offset(x, y, z), Blocks.OAK_LOG.defaultBlockState(), 3);
        }
        run("place frostedsouls:bedrock_coal_ore 0 10 0", "tick 30");
        assertEquals(0, countAround(pos, Blocks.COAL_BLOCK));
        // All 26 logs survive a full coal interval, and no coal block appears.
        assertEquals(26, countAround(pos, Blocks.OAK_LOG));
    }
}

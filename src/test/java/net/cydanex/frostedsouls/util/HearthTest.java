/*
 * Checks the hearth block entity's behaviour. It covers fuel use and lighting, which fuels each
 * tier accepts and in what slot order, and how much faster fuel burns in a blizzard or mega
 * blizzard. It also covers the warmth effect given to players near a burning hearth and filling
 * all six fuel slots through the item capability.
 */
package net.cydanex.frostedsouls.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.momosoftworks.coldsweat.core.init.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Items;
import net.cydanex.frostedsouls.ConsoleTest;
import net.cydanex.frostedsouls.block.HearthBlock;
import net.cydanex.frostedsouls.blizzard.*;

class HearthTest extends ConsoleTest {

    /**
     * Placing air first removes any hearth left by an earlier call, so each call places a new
     * hearth. Each fuel item goes in one at a time, and the burn time is read after one tick.
     */
    private int litWith(String hearth, String... fuel) {
        run("place minecraft:air 0 64 5", "place frostedsouls:" + hearth + " 0 64 5");
        for (String item : fuel) run("fuel 0 64 5 minecraft:" + item + " 1");
        run("tick 1");
        return hearth(0, 64, 5).getBurnTime();
    }

    /**
     * Reads the LIT property of the block state at the hearth's position.
     */
    private boolean lit() {
        return level.getBlockState(new BlockPos(0, 64, 5)).getValue(HearthBlock.LIT);
    }

    @Test
    void hearthBurnsItsFuelAndLightsUp() {
        // One coal gives 1800 ticks of burn, and slot 0 is left empty once it is taken.
        assertEquals(1800, litWith("base_hearth", "coal"));
        assertTrue(lit() && hearth(0, 64, 5).getInventory().getStackInSlot(0).isEmpty());
        // The list of loaded hearths must hold only the server-side ones.
        assertTrue(HearthBlockEntity.getLoadedHearths().stream().noneMatch(h -> h.getLevel().isClientSide));
        run("tick 10");
        // Without a blizzard each tick takes exactly one tick of fuel, so 10 ticks take 10.
        assertEquals(1790, hearth(0, 64, 5).getBurnTime());
        // Burn time 1 runs out on the next tick, which must turn LIT off.
        hearth(0, 64, 5).setBurnTime(1);
        run("tick 1");
        assertFalse(lit());
    }

    @Test
    void eachTierTakesOnlyItsOwnFuelFirstFuelledSlotFirst() {
        // Coal alone gives 1800, so the result 600 shows that the coal in the third slot was not
        // the first fuel burned.
        assertEquals(600, litWith("base_hearth", "coal_block", "oak_log", "coal"));
        assertEquals(1800, litWith("base_hearth", "charcoal"));
        // A steel hearth takes neither coal nor a lava bucket, so it stays at 0.
        assertEquals(0, litWith("steel_hearth", "coal", "lava_bucket"));
        assertEquals(18000, litWith("steel_hearth", "coal_block"));
        assertEquals(0, litWith("goldsidian_hearth", "coal_block"));
        // A lava bucket gives 48000 ticks and leaves an empty bucket in slot 0.
        assertEquals(48000, litWith("goldsidian_hearth", "lava_bucket"));
        assertTrue(hearth(0, 64, 5).getInventory().getStackInSlot(0).is(Items.BUCKET));
    }

    @Test
    void blizzardsBurnFuelFasterButNeverBelowZero() {
        String[] tiers = {"base_hearth", "steel_hearth", "goldsidian_hearth"};
        // The fuel taken per tick for each tier in a blizzard and then in a mega blizzard. Base
        // loses 3 and 18, steel 2 and 6, and goldsidian 1 in both.
        int[][] rates = {{3, 18}, {2, 6}, {1, 1}};
        BlizzardState[] states = {BlizzardState.BLIZZARD_ACTIVE, BlizzardState.MEGA_ACTIVE};
        run("time 2000");
        for (int t = 0; t < 3; t++) {
            for (int s = 0; s < 2; s++) {
                BlizzardSavedData.get(level).setState(states[s]);
                litWith(tiers[t]);
                // Setting 1000 after lighting gives a known start, so one tick shows the rate
                // directly.
                hearth(0, 64, 5).setBurnTime(1000);
                run("tick 1");
                assertEquals(1000 - rates[t][s], hearth(0, 64, 5).getBurnTime());
            }
        }
        litWith("base_hearth");
        // The mega state from the loop is still set, so a base hearth would take 18 from 2. The
        // burn time stops at 0 instead of reaching -16.
        hearth(0, 64, 5).setBurnTime(2);
        run("tick 1");
        assertEquals(0, hearth(0, 64, 5).getBurnTime());
    }

    @Test
    void burningHearthWarmsPlayersInItsCube() {
        litWith("base_hearth", "coal");
        run("tick 19");
        // Twenty ticks in all have passed, one in litWith and 19 here, and the warmth effect now
        // has 59 ticks left.
        assertEquals(59, steve.getActiveEffects().stream().filter(e -> e.getEffect() == ModEffects.WARMTH).findFirst().get().getDuration());
        // 40 blocks away the effect is not renewed, and its 59 ticks run out within the 60 ticks
        // waited.
        run("tp 40 64 0", "tick 60");
        assertTrue(steve.getActiveEffects().isEmpty());
    }

    @Test
    void automationFillsTheSixSlotsThroughTheCapability() {
        run("place frostedsouls:goldsidian_hearth 0 64 5");
        // Lava buckets stack to one, so seven buckets fill the six slots one each and one is
        // handed back.
        assertTrue(run("fuel 0 64 5 minecraft:lava_bucket 7").contains("did not fit: 1 minecraft:lava_bucket"));
        for (int i = 0; i < 6; i++) assertTrue(hearth(0, 64, 5).getInventory().getStackInSlot(i).is(Items.LAVA_BUCKET));
    }
}

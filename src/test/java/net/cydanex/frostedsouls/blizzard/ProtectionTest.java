/*
 * Checks how burning hearths protect a player from the blizzard, driving the world through run
 * commands and reading the results. The world temperature modifier is checked for every hearth
 * tier and storm state. Entering and leaving hearth protection must each produce one message.
 * Storm broadcasts must reach only players close enough to a burning hearth.
 */
package net.cydanex.frostedsouls.blizzard;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.cydanex.frostedsouls.ConsoleTest;

class ProtectionTest extends ConsoleTest {

    @Test
    void worldTemperatureFollowsTheBestHearthAndTheBlizzard() {
        String[] tiers = {"none", "base_hearth", "steel_hearth", "goldsidian_hearth"};
        BlizzardState[] states = {BlizzardState.NONE, BlizzardState.BLIZZARD_ACTIVE, BlizzardState.MEGA_ACTIVE};
        // Rows follow the tiers and columns follow the states. With only a base hearth, a mega
        // blizzard still gives -2. A goldsidian hearth holds +1 in every state.
        int[][] expected = {{0, -2, -4}, {1, 1, -2}, {1, 1, -1}, {1, 1, 1}};
        run("time 2000");
        for (int t = 0; t < 4; t++) {
            // The no-hearth row places nothing, and each later tier is placed at the same spot, 0
            // 64 5.
            if (t > 0) burningHearth(tiers[t], 0, 64, 5);
            for (int s = 0; s < 3; s++) {
                BlizzardSavedData.get(level).setState(states[s]);
                run("tick 20");
                assertEquals(expected[t][s], modifier());
            }
        }
        // The mega state from the last loop pass is still set. Adding a weaker base hearth on the
        // other side leaves the modifier at 1, so the best hearth in range decides it, not the
        // latest one placed.
        burningHearth("base_hearth", 0, 64, -5);
        run("tick 20");
        assertEquals(1, modifier());
    }

    @Test
    void enterAndLeaveMessagesFireOncePerChange() {
        burningHearth("steel_hearth", 0, 64, 5);
        assertTrue(run("tick 20").contains("You have entered hearth protection\nSteve: [sound] frostedsouls:horn 1.0"));
        // A second 20 ticks in the same place prints nothing, so the message fires only on a
        // change.
        assertTrue(run("tick 20").isEmpty());
        // Moving 70 blocks along x takes the player outside the steel hearth's protection.
        run("tp 70 64 0");
        assertTrue(run("tick 20").contains("You are leaving hearth protection"));
        assertTrue(run("tick 20").isEmpty());
    }

    @Test
    void stormMessagesReachOnlyPlayersNearABurningHearth() {
        burningHearth("base_hearth", 0, 64, 90);
        // The player at z 0 is 90 blocks from the hearth and still gets the overclock message,
        // with the horn at volume 0.1.
        assertTrue(run("/frostedsouls blizzard start").contains(
                "[Hearth] Heating mode is overclocked, I hope our supply can keep up\nSteve: [sound] frostedsouls:horn 0.1"));
        // At z -10 the player is 100 blocks from the hearth at z 90, and the next start sends no
        // heating message.
        run("/frostedsouls blizzard stop", "tp 0 64 -10");
        assertFalse(run("/frostedsouls blizzard start").contains("Heating mode"));
        run("/frostedsouls blizzard stop", "tp 0 64 0");
        burningHearth("goldsidian_hearth", 0, 64, 90);
        assertTrue(run("/frostedsouls blizzard mega").contains("[Goldsidian Hearth] Heating mode set to BLAST, "
                + "please stay in the range of the hearth\nSteve: [sound] frostedsouls:blast_mode 0.1"));
    }
}

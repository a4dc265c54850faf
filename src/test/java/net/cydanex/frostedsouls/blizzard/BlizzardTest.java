package net.cydanex.frostedsouls.blizzard;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.cydanex.frostedsouls.ConsoleTest;

class BlizzardTest extends ConsoleTest {

    private String at(long day, long time) {
        return run("time " + (day * 24000 + time), "tick 20");
    }

    private BlizzardSavedData data() {
        return BlizzardSavedData.get(level);
    }

    @Test
    void normalBlizzardWarnsArrivesAtNightAndEndsNextMorning() {
        assertTrue(at(22, 0).contains("A blizzard is expected tonight."));
        String arrival = at(22, 13000);
        assertTrue(arrival.contains("The Blizzard has arrived.") && arrival.contains("[sound] frostedsouls:blizzard_start 1.0"));
        assertTrue(level.isThundering() && level.playersSleepingPercentage == 101 && modifier() == -2);
        String end = at(23, 0);
        assertTrue(end.contains("The Blizzard has passed.") && end.contains("[sound] frostedsouls:stormgone 1.0"));
        assertTrue(!level.isRaining() && level.playersSleepingPercentage == 100 && modifier() == 0);
        assertEquals(38, data().getNextNormalBlizzardDay());
    }

    @Test
    void megaBlizzardWarnsTwiceArrivesAndEndsAtNextNoon() {
        data().setNextNormalBlizzardDay(1000);
        assertTrue(at(58, 0).contains("Unusual pressure shifts."));
        assertTrue(at(59, 0).contains("Severe atmospheric instability detected."));
        assertTrue(at(60, 0).isEmpty());
        assertTrue(at(60, 13000).contains("The Mega Blizzard has arrived."));
        assertEquals(-4, modifier());
        String end = at(61, 6000);
        assertTrue(end.contains("[sound] frostedsouls:stormgone 0.5\nSteve: [sound] frostedsouls:stormgone 0.5\nSteve: [chat] The Mega Blizzard has passed."));
        assertEquals(121, data().getNextMegaBlizzardDay());
        assertEquals(0, modifier());
        at(119, 0);
        run("/frostedsouls blizzard start");
        at(120, 0);
        assertTrue(at(120, 100).contains("Unusual pressure shifts."));
    }

    @Test
    void megaWinsWhenBothAreDueAndWhatWasMissedFollows() {
        assertTrue(at(21, 0).isEmpty());
        data().setNextNormalBlizzardDay(60);
        data().setNextMegaBlizzardDay(62);
        assertTrue(at(60, 0).contains("Unusual pressure shifts."));
        assertEquals(BlizzardState.MEGA_WARNING_2, data().getState());
        at(61, 0);
        at(62, 13000);
        at(63, 6000);
        assertTrue(at(63, 7000).contains("A blizzard is expected tonight."));
    }

    @Test
    void stopMovesADueScheduleOnSoItsWarningDoesNotReturn() {
        at(22, 0);
        run("/frostedsouls blizzard stop");
        assertTrue(at(22, 1000).isEmpty());
        assertEquals(37, data().getNextNormalBlizzardDay());
        at(58, 0);
        run("/frostedsouls blizzard stop");
        assertTrue(at(58, 1000).isEmpty());
        assertEquals(118, data().getNextMegaBlizzardDay());
    }

    @Test
    void blizzardCommandsChangeTheWorldAndReportToTheSource() {
        assertTrue(run("/frostedsouls blizzard start").contains("Steve: [chat] Normal Blizzard started."));
        assertEquals(BlizzardState.BLIZZARD_ACTIVE, data().getState());
        assertEquals(-2, modifier());
        run("/frostedsouls blizzard mega");
        assertEquals(BlizzardState.MEGA_ACTIVE, data().getState());
        String stopped = run("/frostedsouls blizzard stop");
        assertTrue(stopped.contains("Blizzard stopped.") && stopped.contains("[sound] frostedsouls:stormgone 0.5"));
        assertEquals(BlizzardState.NONE, data().getState());
        assertEquals(0, modifier());
        assertEquals(100, level.playersSleepingPercentage);
        assertEquals(22, data().getNextNormalBlizzardDay());
        assertEquals(60, data().getNextMegaBlizzardDay());
    }

    @Test
    void onlyLevelTwoMayStartOrStopButAnyoneReadsTheState() {
        run("op 1");
        for (String sub : new String[] {"start", "mega", "stop"}) {
            assertTrue(run("/frostedsouls blizzard " + sub).contains("Unknown or incomplete command"));
        }
        assertTrue(run("/frostedsouls blizzard state").contains("Current State: NONE"));
    }

    @Test
    void soundCommandsPlayToThePlayerAndFailFromTheConsole() {
        assertEquals("Steve: [sound] frostedsouls:horn 1.0", run("/frostedsouls sound horn").trim());
        assertTrue(run("/frostedsouls sound end").contains("frostedsouls:stormgone 1.0"));
        assertEquals("[Server] A player is required to run this command here", run("console frostedsouls sound blast").trim());
    }
}

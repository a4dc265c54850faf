/*
 * Checks the hearth screen by reading what the use command reports as drawn. It covers the tier's
 * GUI texture, the remaining fuel time, and the burn bar's width, colour and percentage. It also
 * checks the range button, which turns a particle ring on and off.
 */
package net.cydanex.frostedsouls.screen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.cydanex.frostedsouls.ConsoleTest;

class HearthScreenTest extends ConsoleTest {

    /**
     * Sets burnTime + 1 because the following tick 1 burns one tick, so the screen opens on
     * exactly burnTime.
     */
    private String screenWith(int burnTime, int maxBurnTime) {
        hearth(0, 64, 5).setBurnTime(burnTime + 1);
        hearth(0, 64, 5).setMaxBurnTime(maxBurnTime);
        return run("tick 1", "use 0 64 5");
    }

    @Test
    void screenShowsTheTiersTextureFuelTimeAndBurnBar() {
        run("place frostedsouls:base_hearth 0 64 5", "fuel 0 64 5 minecraft:coal 50", "tick 1");
        String drawn = run("use 0 64 5");
        // The 176x166 image is centred on the 427x240 screen: (427-176)/2 = 125 and (240-166)/2 =
        // 37.
        assertTrue(drawn.contains("blit frostedsouls:textures/gui/base_hearth_gui.png at 125,37 size 176x166"));
        // 50 coal at 1800 ticks each is 90000 ticks, or 4500 seconds, shown as 1h 15m. A full bar
        // is 52 pixels wide and green.
        assertTrue(drawn.contains("\"1h 15m\"") && drawn.contains("width 52 colour FF00FF00") && drawn.contains("\"100%\""));
        run("/frostedsouls blizzard start");
        // A base hearth burns 3 ticks of fuel per tick in a blizzard, so 75 minutes become 25.
        assertTrue(run("use 0 64 5").contains("\"25m\""));
        run("place frostedsouls:goldsidian_hearth 5 64 0");
        drawn = run("use 5 64 0");
        // An unfuelled goldsidian hearth shows 0m, an empty red bar and 0%.
        assertTrue(drawn.contains("goldsidian_hearth_gui.png") && drawn.contains("\"0m\""));
        assertTrue(drawn.contains("width 0 colour FFFF0000") && drawn.contains("\"0%\""));
    }

    @Test
    void barColourBandsAtTheirEdges() {
        run("place frostedsouls:steel_hearth 0 64 5");
        // 540 of 1800 is 30%, which draws 15 of 52 pixels in yellow. 360 is 20%, which gives 10
        // pixels in red.
        assertTrue(screenWith(540, 1800).contains("width 15 colour FFFFFF00"));
        assertTrue(screenWith(360, 1800).contains("width 10 colour FFFF0000"));
    }

    @Test
    void rangeButtonDrawsTheRingUntilPressedAgain() {
        run("place frostedsouls:steel_hearth 0 64 5", "use 0 64 5");
        assertEquals("button now \"✓\"", run("press").trim());
        // With the ring on, 20 ticks draw 405 soul fire flames 64 blocks from the hearth's centre.
        assertTrue(run("tick 20").contains("405 particles minecraft:soul_fire_flame, 64.0 blocks from the hearth's centre"));
        assertEquals("button now \"⌖\"", run("press").trim());
        // After the second press, 40 ticks produce no particle output.
        assertTrue(run("tick 40").isEmpty());
    }
}

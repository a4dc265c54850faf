/*
 * Holds plain static defaults for the blizzard settings, matching the keys in Config.
 * BlizzardSavedData reads the grace period and the two intervals to build a fresh world's
 * schedule, so the first normal blizzard is due on day 7 + 15 = 22, while BlizzardManager reads
 * its live values from Config.
 */
package net.cydanex.frostedsouls.blizzard;

public class BlizzardConfig {

    // Extra days added before the first normal blizzard
    public static int STARTING_GRACE_PERIOD_DAYS = 7;

    // Toggle
    public static boolean ENABLE_NORMAL_BLIZZARDS = true;
    public static boolean ENABLE_MEGA_BLIZZARDS = true;

    // Days between weather events
    public static int NORMAL_BLIZZARD_INTERVAL_DAYS = 15;
    public static int MEGA_BLIZZARD_INTERVAL_DAYS = 60;

    // Temperatures
    public static int NORMAL_BLIZZARD_TEMP = -2;
    public static int MEGA_BLIZZARD_TEMP = -4;
    public static int GOLDSIDIAN_MEGA_TEMP = -1;

    // Fuel multipliers
    public static int BASE_NORMAL_FUEL_MULTIPLIER = 3;
    public static int STEEL_NORMAL_FUEL_MULTIPLIER = 2;

    public static int BASE_MEGA_FUEL_MULTIPLIER = 18;
    public static int STEEL_MEGA_FUEL_MULTIPLIER = 6;

    private BlizzardConfig() {}
}

/*
 * Declares the mod's tunable settings on one shared ModConfigSpec builder: blizzard toggles, day
 * intervals, temperature penalties and hearth fuel multipliers. Each define call registers a key
 * with its default and, for integers, an allowed range. The returned value objects are read with
 * get() where the setting is used, so BlizzardManager sees the current value at each read.
 */
package net.cydanex.frostedsouls;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {

    /**
     * Every define below registers onto this one builder in field order, so it has to be
     * initialised before them.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // --- Blizzard Toggles ---
    public static final ModConfigSpec.BooleanValue ENABLE_NORMAL_BLIZZARDS = BUILDER
            .comment("Enable normal blizzards")
            .define("enableNormalBlizzards", true);

    public static final ModConfigSpec.BooleanValue ENABLE_MEGA_BLIZZARDS = BUILDER
            .comment("Enable mega blizzards")
            .define("enableMegaBlizzards", true);

    // --- Blizzard Timing ---
    public static final ModConfigSpec.IntValue NORMAL_BLIZZARD_INTERVAL_DAYS = BUILDER
            .comment("Days between normal blizzards")
            .defineInRange("normalBlizzardIntervalDays", 15, 1, Integer.MAX_VALUE);

    /**
     * Intervals start at 1 day, so a blizzard rescheduled as day plus interval always lands at
     * least one day after the day it ended.
     */
    public static final ModConfigSpec.IntValue MEGA_BLIZZARD_INTERVAL_DAYS = BUILDER
            .comment("Days between mega blizzards")
            .defineInRange("megaBlizzardIntervalDays", 60, 1, Integer.MAX_VALUE);

    // --- Blizzard Temperature ---
    public static final ModConfigSpec.IntValue NORMAL_BLIZZARD_TEMP = BUILDER
            .comment("Normal blizzard temperature penalty")
            .defineInRange("normalBlizzardTemp", -2, -100, 0);

    /**
     * Penalties are kept between -100 and 0; BlizzardManager appends the value, sign included, to
     * its temperature command.
     */
    public static final ModConfigSpec.IntValue MEGA_BLIZZARD_TEMP = BUILDER
            .comment("Mega blizzard temperature penalty")
            .defineInRange("megaBlizzardTemp", -4, -100, 0);

    public static final ModConfigSpec.IntValue GOLDSIDIAN_MEGA_TEMP = BUILDER
            .comment("Goldsidian sanctuary temperature during mega blizzards")
            .defineInRange("goldsidianMegaTemp", -1, -100, 0);

    // --- Hearth Fuel Multipliers ---
    public static final ModConfigSpec.IntValue BASE_NORMAL_FUEL_MULTIPLIER = BUILDER
            .comment("Base hearth fuel multiplier during normal blizzards")
            .defineInRange("baseNormalFuelMultiplier", 3, 1, 100);

    public static final ModConfigSpec.IntValue STEEL_NORMAL_FUEL_MULTIPLIER = BUILDER
            .comment("Steel hearth fuel multiplier during normal blizzards")
            .defineInRange("steelNormalFuelMultiplier", 2, 1, 100);

    public static final ModConfigSpec.IntValue BASE_MEGA_FUEL_MULTIPLIER = BUILDER
            .comment("Base hearth fuel multiplier during mega blizzards")
            .defineInRange("baseMegaFuelMultiplier", 18, 1, 100);

    public static final ModConfigSpec.IntValue STEEL_MEGA_FUEL_MULTIPLIER = BUILDER
            .comment("Steel hearth fuel multiplier during mega blizzards")
            .defineInRange("steelMegaFuelMultiplier", 6, 1, 100);

    /**
     * Built after every define above, since static fields initialise in source order; a define
     * placed after this line would be missing from SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {}
}

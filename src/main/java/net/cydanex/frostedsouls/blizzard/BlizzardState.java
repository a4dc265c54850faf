package net.cydanex.frostedsouls.blizzard;

/**
 * Stored by name() in BlizzardSavedData, so constant names are part of the save format.
 */
public enum BlizzardState {

    NONE, // No blizzards in the pipeline

    BLIZZARD_WARNING, // Blizzard tonight
    BLIZZARD_ACTIVE, // A Blizzard is ongoing

    MEGA_WARNING_2, // 2 days before a Mega Blizzard
    MEGA_WARNING_1, // 1 day before a Mega Blizzard
    MEGA_ACTIVE // A Mega Blizzard is ongoing
}

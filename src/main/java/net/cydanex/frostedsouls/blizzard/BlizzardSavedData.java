/*
 * Persists the blizzard state and the next scheduled normal and mega days in the world's saved
 * data. Every setter marks the data dirty so the game writes it at its next save, and load and
 * save use the same four tag keys. A fresh world starts in NONE with a schedule built from
 * BlizzardConfig's static values rather than from Config.
 */
package net.cydanex.frostedsouls.blizzard;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class BlizzardSavedData extends SavedData {

    private boolean temperatureApplied = false;

    private BlizzardState state = BlizzardState.NONE;

    /**
     * For a fresh world, grace period 7 plus interval 15 puts the first normal blizzard on day 22.
     */
    private long nextNormalBlizzardDay =
            BlizzardConfig.STARTING_GRACE_PERIOD_DAYS + BlizzardConfig.NORMAL_BLIZZARD_INTERVAL_DAYS;

    /**
     * The first mega is due on day 60, so its first warning comes on day 58.
     */
    private long nextMegaBlizzardDay =
            BlizzardConfig.MEGA_BLIZZARD_INTERVAL_DAYS;

    /**
     * Kept by the overworld's data storage under the key below: one per world, shared by its levels.
     */
    public static BlizzardSavedData get(ServerLevel level) {
        // computeIfAbsent returns the instance already held, otherwise loads it from disk with
        // load, or builds a new one with the constructor when nothing is saved.
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(
                        BlizzardSavedData::new,
                        BlizzardSavedData::load
                ),
                "frostedsouls_blizzard_data"
        );
    }

    public static BlizzardSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        BlizzardSavedData data = new BlizzardSavedData();
        data.temperatureApplied = tag.getBoolean("TemperatureApplied");
        // State must hold the exact name of a BlizzardState constant; valueOf throws
        // IllegalArgumentException for any other name.
        data.state = BlizzardState.valueOf(tag.getString("State"));
        data.nextNormalBlizzardDay = tag.getLong("NextNormalBlizzardDay");
        data.nextMegaBlizzardDay = tag.getLong("NextMegaBlizzardDay");
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putBoolean("TemperatureApplied", temperatureApplied);
        tag.putString("State", state.name());
        tag.putLong("NextNormalBlizzardDay", nextNormalBlizzardDay);
        tag.putLong("NextMegaBlizzardDay", nextMegaBlizzardDay);
        return tag;
    }

    public boolean isTemperatureApplied() {
        return temperatureApplied;
    }

    public void setTemperatureApplied(boolean value) {
        temperatureApplied = value;
        setDirty();
    }

    public BlizzardState getState() {
        return state;
    }

    public void setState(BlizzardState newState) {
        state = newState;
        setDirty();
    }

    public long getNextNormalBlizzardDay() {
        return nextNormalBlizzardDay;
    }

    public void setNextNormalBlizzardDay(long day) {
        nextNormalBlizzardDay = day;
        setDirty();
    }

    public long getNextMegaBlizzardDay() {
        return nextMegaBlizzardDay;
    }

    public void setNextMegaBlizzardDay(long day) {
        nextMegaBlizzardDay = day;
        setDirty();
    }
}

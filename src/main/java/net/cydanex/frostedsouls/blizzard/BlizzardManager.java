/*
 * Runs the blizzard cycle as a state machine over the shared BlizzardSavedData, advanced once per
 * second by BlizzardEvents. From NONE it compares the day with the scheduled days and issues a
 * warning. A normal blizzard goes from warning to active at nightfall and back to NONE the next
 * morning, while a mega blizzard passes through two daily warnings, starts at night and ends at
 * the following noon; both natural endings write the next scheduled day. The start and stop
 * methods set the weather, apply or clear the world temperature modifier and the sleep rule
 * through server commands, and play sounds; BlizzardCommands also calls them directly.
 */
package net.cydanex.frostedsouls.blizzard;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.cydanex.frostedsouls.Config;
import net.cydanex.frostedsouls.sound.ModSounds;
import net.cydanex.frostedsouls.util.HearthBlockEntity;

public class BlizzardManager {

    /**
     * Called for each server level that ticks, and all of them share the one saved state. At most
     * one transition happens per call, since each active branch returns. The toggles are read only
     * when leaving NONE, so a warning or blizzard already under way runs its course after being
     * disabled.
     */
    public static void tick(ServerLevel level) {

        // day counts whole 24000-tick days of world time and timeOfDay is the position inside the
        // current one; dayTime 530500 gives day 22 and timeOfDay 2500.
        long day = level.getDayTime() / 24000L;
        long timeOfDay = level.getDayTime() % 24000L;

        BlizzardState state = BlizzardSavedData.get(level).getState();

        // Each window is at least 1000 ticks wide while this runs every 20 ticks, so it is always
        // hit; the state change made inside a branch keeps it from acting twice.
        boolean isNight = timeOfDay >= 13000;
        boolean isMorning = timeOfDay < 1000;
        boolean isNoon = timeOfDay >= 6000 && timeOfDay <= 7000;

        // ===== BLIZZARD LOGIC =====

        if (state == BlizzardState.BLIZZARD_WARNING) {
            // The warning can be set at any hour; the blizzard starts at the first check from
            // 13000 on that day, or one second later if the warning itself came at night.
            if (isNight) {
                BlizzardSavedData.get(level).setState(BlizzardState.BLIZZARD_ACTIVE);
                startBlizzard(level);
                level.players().forEach(p ->
                        p.sendSystemMessage(
                                Component.literal("The Blizzard has arrived.")
                                        .withStyle(ChatFormatting.BLUE)));
            }
            return;
        }

        if (state == BlizzardState.BLIZZARD_ACTIVE) {
            // The blizzard runs through the night and ends at the first check in the next day's
            // first 1000 ticks; started on day 22, it ends on day 23 and the next normal day is 23
            // + 15 = 38.
            if (isMorning) {
                stopBlizzard(level);
                BlizzardSavedData.get(level).setState(BlizzardState.NONE);
                BlizzardSavedData.get(level)
                        .setNextNormalBlizzardDay(day + Config.NORMAL_BLIZZARD_INTERVAL_DAYS.get());

                level.players().forEach(p ->
                        p.sendSystemMessage(
                                Component.literal("The Blizzard has passed.")
                                        .withStyle(ChatFormatting.YELLOW)));
            }
            return;
        }

        // ===== MEGA BLIZZARD LOGIC =====

        if (state == BlizzardState.MEGA_ACTIVE) {
            // A mega started at night runs past the next morning until that day's 6000 to 7000
            // window; started on the night of day 60, it ends at noon of day 61 and the next mega
            // is due on day 61 + 60 = 121.
            if (isNoon) {
                stopMegaBlizzard(level);
                BlizzardSavedData.get(level).setState(BlizzardState.NONE);
                BlizzardSavedData.get(level)
                        .setNextMegaBlizzardDay(day + Config.MEGA_BLIZZARD_INTERVAL_DAYS.get());

                level.players().forEach(p ->
                        p.sendSystemMessage(
                                Component.literal("The Mega Blizzard has passed.")
                                        .withStyle(ChatFormatting.GREEN)));
            }
            return;
        }

        if (state == BlizzardState.MEGA_WARNING_2) {
            // The second warning comes on the day before the scheduled day, day 59 for a mega due
            // on day 60; if that day has long passed, say day 100 for a mega due on day 60, it
            // follows the first warning one second later.
            if (day >= BlizzardSavedData.get(level).getNextMegaBlizzardDay() - 1) {
                BlizzardSavedData.get(level).setState(BlizzardState.MEGA_WARNING_1);

                level.players().forEach(p ->
                        p.sendSystemMessage(
                                Component.literal("Severe atmospheric instability detected. This blizzard is so much worse.")
                                        .withStyle(ChatFormatting.RED)));
            }
            return;
        }

        if (state == BlizzardState.MEGA_WARNING_1) {
            // Both conditions are needed: night alone would start it on the night of the second
            // warning's day, one day early.
            if (isNight && day >= BlizzardSavedData.get(level).getNextMegaBlizzardDay()) {
                BlizzardSavedData.get(level).setState(BlizzardState.MEGA_ACTIVE);
                startMegaBlizzard(level);

                level.players().forEach(p ->
                        p.sendSystemMessage(
                                Component.literal("The Mega Blizzard has arrived.")
                                        .withStyle(ChatFormatting.DARK_RED)));
            }
            return;
        }

        // ===== PREDICTION LOGIC =====

        if (state != BlizzardState.NONE) return;

        // Mega Blizzard warning 2
        if (Config.ENABLE_MEGA_BLIZZARDS.get() &&
                day >= BlizzardSavedData.get(level).getNextMegaBlizzardDay() - 2) {

            // Fires on that day, or on the first free day after it. The mega check comes first and
            // returns, so it wins when both are due on the same day.
            BlizzardSavedData.get(level).setState(BlizzardState.MEGA_WARNING_2);

            level.players().forEach(p ->
                    p.sendSystemMessage(
                            Component.literal("Unusual pressure shifts. I should get more fuel and be prepared.")
                                    .withStyle(ChatFormatting.GOLD)));

            return;
        }

        // Normal blizzard warning
        if (Config.ENABLE_NORMAL_BLIZZARDS.get() &&
                day >= BlizzardSavedData.get(level).getNextNormalBlizzardDay()) {

            // The warning goes out on the target day, or on the first free day after a mega
            // blizzard took it, and the blizzard starts that night.
            BlizzardSavedData.get(level).setState(BlizzardState.BLIZZARD_WARNING);

            level.players().forEach(p ->
                    p.sendSystemMessage(
                            Component.literal("The wind grows colder... A blizzard is expected tonight.")
                                    .withStyle(ChatFormatting.AQUA)));
        }
    }

    // ============================
    // START / STOP NORMAL
    // ============================

    public static void startBlizzard(ServerLevel level) {

        // Rain and thunder with no clear time and a weather duration of Integer.MAX_VALUE ticks,
        // so the storm holds until a stop method replaces it.
        level.setWeatherParameters(0, Integer.MAX_VALUE, true, true);

        MinecraftServer server = level.getServer();
        // Server command source with output suppressed, so the commands below run with its
        // permissions and print nothing.
        CommandSourceStack source = server.createCommandSourceStack().withSuppressedOutput();

        // Apply temperature via command
        server.getCommands().performPrefixedCommand(source,
                "temperature attribute @a add_value world " + Config.NORMAL_BLIZZARD_TEMP.get());

        // Disable sleep to make blizzard nights unskippable
        server.getCommands().performPrefixedCommand(source,
                "gamerule playersSleepingPercentage 101");

        // Play start sound for all players
        level.players().forEach(p ->
                p.playNotifySound(ModSounds.BLIZZARD_START.get(),
                        SoundSource.PLAYERS,
                        1.0f,
                        1.0f));

        // Sent after weather, temperature and sleep are set; false selects the normal blizzard
        // texts.
        sendHearthStormMessages(level, false);
    }

    public static void stopBlizzard(ServerLevel level) {

        // Ends rain and thunder and keeps the sky clear for 6000 ticks, a quarter of a day.
        level.setWeatherParameters(6000, 0, false, false);

        MinecraftServer server = level.getServer();
        // The sleep rule below is set to 100 whatever value it held before the blizzard began.
        CommandSourceStack source = server.createCommandSourceStack().withSuppressedOutput();

        // Remove all temperature modifiers we applied
        server.getCommands().performPrefixedCommand(source,
                "temperature attribute @a clear world");

        // Re-enable sleep
        server.getCommands().performPrefixedCommand(source,
                "gamerule playersSleepingPercentage 100");

        // Play end sound for all players
        level.players().forEach(p ->
                p.playNotifySound(ModSounds.STORM_GONE.get(),
                        SoundSource.PLAYERS,
                        1.0f,
                        1.0f));
    }

    // ============================
    // START / STOP MEGA
    // ============================

    public static void startMegaBlizzard(ServerLevel level) {

        // Same weather, sleep and sound steps as startBlizzard; the differences are the
        // temperature value and the mega hearth texts.
        level.setWeatherParameters(0, Integer.MAX_VALUE, true, true);

        MinecraftServer server = level.getServer();
        CommandSourceStack source = server.createCommandSourceStack().withSuppressedOutput();

        // Apply temperature via command
        server.getCommands().performPrefixedCommand(source,
                "temperature attribute @a add_value world " + Config.MEGA_BLIZZARD_TEMP.get());

        // Disable sleep to make blizzard nights unskippable
        server.getCommands().performPrefixedCommand(source,
                "gamerule playersSleepingPercentage 101");

        // Play start sound for all players
        level.players().forEach(p ->
                p.playNotifySound(ModSounds.BLIZZARD_START.get(),
                        SoundSource.PLAYERS,
                        1.0f,
                        1.0f));

        sendHearthStormMessages(level, true);
    }

    public static void stopMegaBlizzard(ServerLevel level) {

        // Same reset steps as stopBlizzard; only the end sound differs.
        level.setWeatherParameters(6000, 0, false, false);

        MinecraftServer server = level.getServer();
        CommandSourceStack source = server.createCommandSourceStack().withSuppressedOutput();

        // Remove all temperature modifiers we applied
        server.getCommands().performPrefixedCommand(source,
                "temperature attribute @a clear world");

        // Re-enable sleep
        server.getCommands().performPrefixedCommand(source,
                "gamerule playersSleepingPercentage 100");

        // Play end sound for all players (lowered volume)
        level.players().forEach(p ->
                p.playNotifySound(ModSounds.STORM_GONE.get(),
                        SoundSource.PLAYERS,
                        0.5f,  // Lowered volume to half
                        1.0f));

        // Play the end sound a second time
        level.players().forEach(p ->
                p.playNotifySound(ModSounds.STORM_GONE.get(),
                        SoundSource.PLAYERS,
                        0.5f,  // half volume
                        1.0f));
    }

    // ============================
    // HELPERS
    // ============================

    private static void sendHearthStormMessages(ServerLevel level, boolean mega) {

        // For each player in this level, looks for a burning hearth of the same level within 96
        // blocks; players without one get no message and no sound.
        for (ServerPlayer player : level.players()) {

            HearthBlockEntity closestHearth = null;

            // The loop stops at the first match in the order getLoadedHearths returns, so with
            // several hearths in range the one chosen need not be the nearest.
            for (HearthBlockEntity hearth : HearthBlockEntity.getLoadedHearths()) {

                if (hearth.getLevel() != level) continue;
                if (!hearth.isBurning()) continue;

                // Straight-line distance from the hearth block's centre to the player's position,
                // in blocks.
                double dist = hearth.getBlockPos().getCenter()
                        .distanceTo(player.position());

                if (dist <= 96) {
                    closestHearth = hearth;
                    break;
                }
            }

            if (closestHearth == null) continue;

            // Chat messages
            if (closestHearth.isGoldsidian()) {
                if (mega) {
                    player.sendSystemMessage(
                            Component.literal("[Goldsidian Hearth] Heating mode set to BLAST, please stay in the range of the hearth")
                                    .withStyle(ChatFormatting.YELLOW)
                    );
                } else {
                    player.sendSystemMessage(
                            Component.literal("[Goldsidian Hearth] Heating mode set to BLAST, incoming blizzard will pass with ease")
                                    .withStyle(ChatFormatting.GREEN)
                    );
                }
            } else {
                if (mega) {
                    player.sendSystemMessage(
                            Component.literal("[Hearth] Heating mode is overclocked, may God be merciful")
                                    .withStyle(ChatFormatting.RED)
                    );
                } else {
                    player.sendSystemMessage(
                            Component.literal("[Hearth] Heating mode is overclocked, I hope our supply can keep up")
                                    .withStyle(ChatFormatting.YELLOW)
                    );
                }
            }

            // Sound messages
            if (closestHearth.isGoldsidian()) {
                // Volume 0.1 keeps this cue quieter than the full-volume start sound the start
                // methods play just before.
                player.playNotifySound(ModSounds.BLAST_MODE.get(), SoundSource.PLAYERS, 0.1f, 1.0f);
            } else {
                player.playNotifySound(ModSounds.HORN.get(), SoundSource.PLAYERS, 0.1f, 1.0f);
            }
        }
    }

    /**
     * True only for a running normal blizzard; warnings and a mega blizzard give false, for which
     * isMegaBlizzardActive is used.
     */
    public static boolean isBlizzardActive(ServerLevel level) {
        return BlizzardSavedData.get(level).getState() == BlizzardState.BLIZZARD_ACTIVE;
    }

    public static boolean isMegaBlizzardActive(ServerLevel level) {
        return BlizzardSavedData.get(level).getState() == BlizzardState.MEGA_ACTIVE;
    }
}

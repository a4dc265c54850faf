/*
 * Registers the /frostedsouls command tree with Brigadier. The sound branch plays one of the mod's
 * sounds to the calling player and needs no permission. The blizzard branch lets level-2 operators
 * force a normal or mega blizzard to start or stop by writing the shared BlizzardSavedData state
 * and calling the matching BlizzardManager method, and lets any source print the current state.
 * Forced blizzards bypass the enable toggles and the day schedule; once started,
 * BlizzardManager.tick ends them at its usual time.
 */
package net.cydanex.frostedsouls.blizzard;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.cydanex.frostedsouls.Config;
import net.cydanex.frostedsouls.sound.ModSounds;

public class BlizzardCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        dispatcher.register(
            Commands.literal("frostedsouls")

                .then(Commands.literal("sound")
                    .then(Commands.literal("blast")
                        .executes(context -> {
                            // getPlayerOrException fails the command when the source is not a
                            // player, such as the server console, so these sound commands work
                            // only in game.
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            // playNotifySound sends the sound to this player alone, at full volume
                            // and normal pitch, rather than playing it at a position for everyone
                            // nearby.
                            player.playNotifySound(ModSounds.BLAST_MODE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                            return 1;
                        }))
                    .then(Commands.literal("horn")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            player.playNotifySound(ModSounds.HORN.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                            return 1;
                        }))
                    .then(Commands.literal("start")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            player.playNotifySound(ModSounds.BLIZZARD_START.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                            return 1;
                        }))
                    .then(Commands.literal("end")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            player.playNotifySound(ModSounds.STORM_GONE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                            return 1;
                        }))
                )

                .then(Commands.literal("blizzard")

                    .then(Commands.literal("start")
                        .requires(source -> source.hasPermission(2))
                        .executes(context -> {

                            // Uses the level the command was run in, but the state lands in the
                            // shared overworld data whichever dimension that is.
                            ServerLevel level = context.getSource().getLevel();
                            // State is set before the start call, so the next tick sees
                            // BLIZZARD_ACTIVE and ends the blizzard at its next morning check; run
                            // before timeOfDay 1000, that is within about a second.
                            BlizzardSavedData.get(level).setState(BlizzardState.BLIZZARD_ACTIVE);
                            BlizzardManager.startBlizzard(level);

                            // The true flag also reports the message to other operators and the
                            // server log.
                            context.getSource().sendSuccess(
                                    () -> Component.literal("Normal Blizzard started."), true);

                            return 1;
                        }))

                    .then(Commands.literal("mega")
                        .requires(source -> source.hasPermission(2))
                        .executes(context -> {

                            ServerLevel level = context.getSource().getLevel();
                            // No schedule day changes here; when tick ends this mega blizzard at
                            // noon, it sets the next mega day from that day.
                            BlizzardSavedData.get(level).setState(BlizzardState.MEGA_ACTIVE);
                            BlizzardManager.startMegaBlizzard(level);

                            context.getSource().sendSuccess(
                                    () -> Component.literal("Mega Blizzard started."), true);

                            return 1;
                        }))

                    .then(Commands.literal("stop")
                        .requires(source -> source.hasPermission(2))
                        .executes(context -> {

                            ServerLevel level = context.getSource().getLevel();

                            // Only an active mega takes the mega stop path; every other state,
                            // including NONE and the warning states, goes through stopBlizzard,
                            // which still resets weather and sleep.
                            if (BlizzardSavedData.get(level).getState() == BlizzardState.MEGA_ACTIVE) {
                                BlizzardManager.stopMegaBlizzard(level);
                            } else {
                                BlizzardManager.stopBlizzard(level);
                            }

                            // Resets the state, and a schedule that is already due moves on by its
                            // interval from today, as at the natural end in BlizzardManager.tick.
                            BlizzardSavedData.get(level).setState(BlizzardState.NONE);
                            long day = level.getDayTime() / 24000L;
                            if (BlizzardSavedData.get(level).getNextNormalBlizzardDay() <= day) {
                                BlizzardSavedData.get(level).setNextNormalBlizzardDay(day + Config.NORMAL_BLIZZARD_INTERVAL_DAYS.get());
                            }
                            // A mega counts as due two days early because its first warning fires
                            // at the next day minus 2: with megaBlizzardIntervalDays 60 and the
                            // next mega on day 60, stopping on day 58 moves it to day 58 + 60 =
                            // 118.
                            if (BlizzardSavedData.get(level).getNextMegaBlizzardDay() - 2 <= day) {
                                BlizzardSavedData.get(level).setNextMegaBlizzardDay(day + Config.MEGA_BLIZZARD_INTERVAL_DAYS.get());
                            }

                            context.getSource().sendSuccess(
                                    () -> Component.literal("Blizzard stopped."), true);

                            return 1;
                        }))

                    .then(Commands.literal("state")
                        .executes(context -> {

                            ServerLevel level = context.getSource().getLevel();

                            context.getSource().sendSuccess(
                                    () -> Component.literal(
                                            "Current State: " + BlizzardSavedData.get(level).getState()),
                                    false);

                            return 1;
                        }))
                )
        );
    }
}

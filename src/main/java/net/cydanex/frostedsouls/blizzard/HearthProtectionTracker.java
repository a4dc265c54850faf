/*
 * Tracks whether each player stands inside any lit hearth's area and reacts only when that changes
 * between calls: entering adds them to a shared set, sends a yellow message and plays the horn
 * sound, and leaving removes them and sends an aqua message. The static set persists across calls
 * and levels, so a player who changes dimension is judged against the new level's hearths on the
 * next call.
 */
package net.cydanex.frostedsouls.blizzard;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.cydanex.frostedsouls.block.ModBlocks;
import net.cydanex.frostedsouls.sound.ModSounds;
import net.cydanex.frostedsouls.util.HearthBlockEntity;

public class HearthProtectionTracker {

    /**
     * UUIDs of players found inside protection at their last check. Keying by UUID keeps the entry
     * across a new player entity for the same player.
     */
    private static final Set<UUID> PROTECTED_PLAYERS = new HashSet<>();

    public static void tick(ServerLevel level) {
        for (Player player : level.players()) {
            boolean protectedNow = false;

            for (HearthBlockEntity hearth : HearthBlockEntity.getLoadedHearths()) {
                if (hearth.getLevel() != level || !hearth.isBurning()) continue;

                int radius = 0;
                // A lit hearth matching none of these types keeps radius 0, so only its own
                // block's box counts.
                if (hearth.isGoldsidian()) radius = 96;
                else if (hearth.getBlockState().is(ModBlocks.STEEL_HEARTH.get())) radius = 64;
                else if (hearth.getBlockState().is(ModBlocks.BASE_HEARTH.get())) radius = 32;


                AABB area = new AABB(hearth.getBlockPos()).inflate(radius);
                if (area.contains(player.position())) {
                    protectedNow = true;
                    // Only a yes/no answer is needed here, so the first containing hearth ends the
                    // search.
                    break;
                }
            }

            boolean protectedBefore = PROTECTED_PLAYERS.contains(player.getUUID());

            // Only transitions act; staying inside or outside over many ticks sends nothing more.
            if (!protectedBefore && protectedNow) {
                PROTECTED_PLAYERS.add(player.getUUID());
                player.sendSystemMessage(Component.literal("You have entered hearth protection")
                        .withStyle(ChatFormatting.YELLOW));
                // The horn plays only on entering; leaving gives just the message.
                player.playNotifySound(ModSounds.HORN.get(), SoundSource.PLAYERS, 1f, 1f);

            } else if (protectedBefore && !protectedNow) {
                PROTECTED_PLAYERS.remove(player.getUUID());
                player.sendSystemMessage(Component.literal("You are leaving hearth protection")
                        .withStyle(ChatFormatting.AQUA));
            }
        }
    }
}

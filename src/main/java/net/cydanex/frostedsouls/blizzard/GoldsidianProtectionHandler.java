/*
 * For each player in the given server level, finds the strongest lit hearth in the same level
 * whose area contains them, then resets and re-applies a world temperature offset through the
 * temperature command. The offset depends on that hearth tier and on the blizzard flags from
 * BlizzardManager. The clear always runs before any add, so each call replaces the player's
 * previous offset instead of stacking on it, and the result only stays current while this is
 * called repeatedly.
 */
package net.cydanex.frostedsouls.blizzard;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.cydanex.frostedsouls.util.HearthBlockEntity;

public class GoldsidianProtectionHandler {

    public static void tick(ServerLevel level) {
        MinecraftServer server = level.getServer();
        // Output is suppressed so the commands print nothing. The one source is rebound to each
        // player with withEntity, so @s in the commands resolves to that player.
        CommandSourceStack source = server.createCommandSourceStack().withSuppressedOutput();

        for (Player player : level.players()) {
            // Holds the maximum tier over all overlapping hearths, so a player inside both a base
            // and a goldsidian area ends with 3.
            int highestProtection = 0; // 0=none,1=base,2=steel,3=goldsidian

            for (HearthBlockEntity hearth : HearthBlockEntity.getLoadedHearths()) {
                // The hearth list spans every level, so hearths from other dimensions are skipped
                // here along with unlit ones.
                if (hearth.getLevel() != level || !hearth.isBurning()) continue;

                int radius;
                if (hearth.isGoldsidian()) {
                    radius = 96;
                } else if (hearth.isSteel()) {
                    radius = 64;
                } else {
                    radius = 32;
                }

                // Inflating the one-block box grows it by radius on every axis, vertical included,
                // so the area is a cube, not a sphere. For a steel hearth at x=0 it spans x from
                // -64 to 65.
                AABB area = new AABB(hearth.getBlockPos()).inflate(radius);
                if (!area.contains(player.position())) continue;

                if (hearth.isGoldsidian()) {
                    highestProtection = Math.max(highestProtection, 3);
                } else if (hearth.isSteel()) {
                    highestProtection = Math.max(highestProtection, 2);
                } else {
                    highestProtection = Math.max(highestProtection, 1);
                }
            }

            // First, clear the player's world temperature modifier
            server.getCommands().performPrefixedCommand(
                    source.withEntity(player),
                    "temperature attribute @s clear world"
            );

            // Check the global blizzard / mega blizzard
            boolean blizzard = BlizzardManager.isBlizzardActive(level);
            // Within each tier the mega blizzard is tested first, so it takes priority over a
            // normal blizzard.
            boolean megaBlizzard = BlizzardManager.isMegaBlizzardActive(level);

            int finalTemp;

            // Resulting offsets: unprotected gives -4 in a mega blizzard, -2 in a blizzard and 0
            // otherwise; base gives -2 in a mega blizzard; steel gives -1 in a mega blizzard;
            // every other protected case gives 1.
            if (highestProtection == 3) { // Goldsidian
                if (megaBlizzard) {
                    finalTemp = 1; // slightly warm
                } else  {
                    finalTemp = 1;
                }
            }
            else if (highestProtection == 2) { // Steel
                if (megaBlizzard) {
                    finalTemp = -1;
                } else {
                    finalTemp = 1;
                }
            }
            else if (highestProtection == 1) { // Base
                if (megaBlizzard) {
                    finalTemp = -2;
                } else if (blizzard) {
                    finalTemp = 1;
                } else {
                    finalTemp = 1;
                }
            }
            else { // no protection
                if (megaBlizzard) {
                    finalTemp = -4; // extreme cold
                } else if (blizzard) {
                    finalTemp = -2; // normal cold
                } else {
                    finalTemp = 0; // no blizzard
                }
            }

            // A zero offset adds nothing and leaves the modifier as just cleared. Only an
            // unprotected player with no blizzard reaches 0.
            if (finalTemp != 0) {
                server.getCommands().performPrefixedCommand(
                        source.withEntity(player),
                        "temperature attribute @s add_value world " + finalTemp
                );
            }
        }
    }
}

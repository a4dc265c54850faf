/*
 * Subscribes to the game event bus and drives the mod's per-second blizzard logic from each server
 * level's post-tick.
 */
package net.cydanex.frostedsouls.blizzard;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber
public class BlizzardEvents {

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {

        if (!(event.getLevel() instanceof ServerLevel level)) return;

        // Only run once per second
        if (level.getGameTime() % 20 != 0) return;

        // BlizzardManager goes first, so the two protection handlers run after any state change
        // made in this same second.
        BlizzardManager.tick(level);
        GoldsidianProtectionHandler.tick(level);
        HearthProtectionTracker.tick(level);
    }
}

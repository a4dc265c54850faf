// Stand-in for Minecraft's LootItemFunction: only its builder.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    interface Builder {
        JsonObject build();
    }
}

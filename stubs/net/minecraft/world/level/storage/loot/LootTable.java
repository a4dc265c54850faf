// Stand-in for Minecraft's LootTable: only its builder.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

public class LootTable {
    public static class Builder {
        private final String pool;

        public Builder(JsonObject entry, boolean survivesExplosion) {
            // Minecraft builds pools through withPool; this stub writes one pool's JSON.
            pool = "{rolls: 1.0, bonus_rolls: 0.0, entries: [" + entry + "]"
                    + (survivesExplosion ? ", conditions: [{condition: 'minecraft:survives_explosion'}]}" : "}");
        }

        public JsonObject toJson(String type) {
            return JsonParser.parseString("{type: '" + type + "', pools: [" + pool + "]}").getAsJsonObject();
        }
    }
}

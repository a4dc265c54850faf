// Stand-in for Minecraft's LootItem: a loot entry dropping one item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootItem {
    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item);
    }

    public static class Builder {
        private final JsonObject json = new JsonObject();
        private final JsonArray functions = new JsonArray();

        private Builder(ItemLike item) {
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            json.add("functions", functions);
            return this;
        }

        /**
         * Minecraft's builder produces a loot entry object, not JSON; this stub keeps the JSON.
         */
        public JsonObject toJson() {
            return json;
        }
    }
}

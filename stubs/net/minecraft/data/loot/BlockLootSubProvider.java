// Stand-in for Minecraft's BlockLootSubProvider.
package net.minecraft.data.loot;

import java.util.*;
import java.util.function.*;
import com.google.gson.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public abstract class BlockLootSubProvider {
    protected final HolderLookup.Provider registries;
    private final Map<Block, LootTable.Builder> tables = new HashMap<>();

    /**
     * The explosion-resistant set and the feature flags are ignored here, while Minecraft's
     * sub-provider uses the set to decide which drops need the survives-explosion condition.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.registries = registries;
    }

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        tables.put(block, factory.apply(block));
    }

    protected void dropSelf(Block block) {
        add(block, b -> new LootTable.Builder(LootItem.lootTableItem(b).toJson(), true));
    }

    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootItem.Builder entry) {
        String silkTouch = registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH).getRegisteredName();
        JsonObject self = LootItem.lootTableItem(block).toJson();
        self.add("conditions", JsonParser.parseString("[{condition: 'minecraft:match_tool', predicate: {predicates: "
                + "{'minecraft:enchantments': [{enchantments: '" + silkTouch + "', levels: {min: 1}}]}}}]"));
        return new LootTable.Builder(JsonParser.parseString("{type: 'minecraft:alternatives', children: ["
                + self + ", " + entry.toJson() + "]}").getAsJsonObject(), false);
    }

    protected LootItem.Builder applyExplosionDecay(ItemLike item, LootItem.Builder builder) {
        return builder.apply(() -> JsonParser.parseString("{function: 'minecraft:explosion_decay'}").getAsJsonObject());
    }

    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            // A known block with no table gives null here, where Minecraft's provider throws for a
            // missing loot table.
            LootTable.Builder table = tables.get(block);
            output.accept(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), table);
        }
    }
}

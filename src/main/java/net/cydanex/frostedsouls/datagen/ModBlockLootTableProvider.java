/*
 * Data-generation provider that writes block loot tables: the frozen souls ore gets a
 * silk-touch-aware drop with Fortune bonus, and the reinforced blocks and hearths drop themselves.
 * getKnownBlocks must list exactly the blocks given a table in generate, since the base class
 * checks the two against each other when writing tables.
 */
package net.cydanex.frostedsouls.datagen;

import java.util.List;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.cydanex.frostedsouls.block.ModBlocks;
import net.cydanex.frostedsouls.item.ModItems;

public class ModBlockLootTableProvider extends BlockLootSubProvider {

    protected ModBlockLootTableProvider(HolderLookup.Provider registries) {
        // No explosion-resistant items, and every feature flag enabled.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // Silk touch drops the ore block itself; otherwise it drops 2 to 4 frozen souls before
        // Fortune. The lambda ignores its block argument and names the ore directly.
        this.add(ModBlocks.FROZEN_SOULS_ORE.get(), block ->
                this.createMultipleOreDrops(ModBlocks.FROZEN_SOULS_ORE.get(),
                        ModItems.FROZENSOULS.get(), 2, 4));

        this.dropSelf(ModBlocks.REINFORCED_COPPER_BLOCK.get());
        this.dropSelf(ModBlocks.BASE_HEARTH.get());
        this.dropSelf(ModBlocks.REINFORCED_STEEL_BLOCK.get());
        this.dropSelf(ModBlocks.STEEL_HEARTH.get());
        this.dropSelf(ModBlocks.REINFORCED_OBSIDIAN.get());
        this.dropSelf(ModBlocks.GOLDSIDIAN_HEARTH.get());
    }

    /**
     * Builds a silk-touch dispatch: with silk touch the block drops itself, otherwise the item
     * entry runs. Its count is drawn uniformly between minDrops and maxDrops, then the ore bonus
     * formula multiplies it by a random factor from 1 up to Fortune level plus 1, so a base 3
     * under Fortune III can become 3, 6, 9 or 12. Explosion decay then reduces drops from blasts.
     */
    protected LootTable.Builder createMultipleOreDrops(Block pBlock, Item item, float minDrops, float maxDrops) {
        // Fortune must be resolved through the registry lookup, and lookupOrThrow and getOrThrow
        // throw if it is absent.
        HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return this.createSilkTouchDispatchTable(pBlock,
                this.applyExplosionDecay(pBlock, LootItem.lootTableItem(item)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(minDrops, maxDrops)))
                        .apply(ApplyBonusCount.addOreBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE)))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Adding a block to generate without adding it here, or the reverse, makes table
        // generation fail.
        return List.of(ModBlocks.FROZEN_SOULS_ORE.get(), ModBlocks.REINFORCED_COPPER_BLOCK.get(),
                ModBlocks.BASE_HEARTH.get(), ModBlocks.REINFORCED_STEEL_BLOCK.get(), ModBlocks.STEEL_HEARTH.get(),
                ModBlocks.REINFORCED_OBSIDIAN.get(), ModBlocks.GOLDSIDIAN_HEARTH.get()
        );
    }
}

package net.cydanex.frostedsouls.block;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cydanex.frostedsouls.item.ModItems;
import net.cydanex.frostedsouls.util.ModBlockEntities;

/**
 * Registers the mod's blocks under the "frostedsouls" namespace, each with a block item of the
 * same id in ModItems.ITEMS.
 */
public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("frostedsouls");

    public static final DeferredBlock<Block> FROZEN_SOULS_ORE = registerBlock("frozen_souls_ore",
            () -> new Block(Block.Properties.of()));

    // --- Bedrock ores: each one spawns its ore block around itself ---
    public static final DeferredBlock<BedrockOreBlock> BEDROCK_IRON_ORE = registerBlock("bedrock_iron_ore",
            () -> new BedrockOreBlock(ModBlockEntities.BEDROCK_IRON_ORE, Block.Properties.of()));

    public static final DeferredBlock<BedrockOreBlock> BEDROCK_COPPER_ORE = registerBlock("bedrock_copper_ore",
            () -> new BedrockOreBlock(ModBlockEntities.BEDROCK_COPPER_ORE, Block.Properties.of()));

    public static final DeferredBlock<BedrockOreBlock> BEDROCK_COAL_ORE = registerBlock("bedrock_coal_ore",
            () -> new BedrockOreBlock(ModBlockEntities.BEDROCK_COAL_ORE, Block.Properties.of()));

    public static final DeferredBlock<BedrockOreBlock> BEDROCK_GOLD_ORE = registerBlock("bedrock_gold_ore",
            () -> new BedrockOreBlock(ModBlockEntities.BEDROCK_GOLD_ORE, Block.Properties.of()));

    // --- Hearth tiers and their building blocks ---
    public static final DeferredBlock<Block> REINFORCED_COPPER_BLOCK = registerBlock("reinforced_copper_block",
            () -> new Block(Block.Properties.of()));

    public static final DeferredBlock<Block> REINFORCED_STEEL_BLOCK = registerBlock("reinforced_steel_block",
            () -> new Block(Block.Properties.of()));

    public static final DeferredBlock<Block> REINFORCED_OBSIDIAN = registerBlock("reinforced_obsidian",
            () -> new Block(Block.Properties.of()));

    public static final DeferredBlock<HearthBlock> BASE_HEARTH = registerBlock("base_hearth",
            () -> new HearthBlock(Block.Properties.of()));

    public static final DeferredBlock<HearthBlock> STEEL_HEARTH = registerBlock("steel_hearth",
            () -> new HearthBlock(Block.Properties.of()));

    public static final DeferredBlock<HearthBlock> GOLDSIDIAN_HEARTH = registerBlock("goldsidian_hearth",
            () -> new HearthBlock(Block.Properties.of()));

    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    /**
     * Must be called once with the mod event bus, before the items are registered.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}

/*
 * Registers the mod's block entity types in the frostedsouls namespace. Each holder builds its
 * type lazily from a constructor reference and the blocks the type may attach to. register
 * attaches the deferred register to an event bus so those builders run when registration happens.
 */
package net.cydanex.frostedsouls.util;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cydanex.frostedsouls.block.ModBlocks;

public class ModBlockEntities {
    /**
     * Nothing in this register exists in the game registry until register attaches it to an event
     * bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "frostedsouls");

    // --- 1. Bedrock Iron ---
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BedrockIronOreBlockEntity>> BEDROCK_IRON_ORE =
            BLOCK_ENTITIES.register("bedrock_iron_ore", () -> BlockEntityType.Builder.of(
                    BedrockIronOreBlockEntity::new,
                    ModBlocks.BEDROCK_IRON_ORE.get()
            ).build(null));

    // --- 2. Bedrock Coal ---
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BedrockCoalOreBlockEntity>> BEDROCK_COAL_ORE =
            BLOCK_ENTITIES.register("bedrock_coal_ore", () -> BlockEntityType.Builder.of(
                    BedrockCoalOreBlockEntity::new,
                    ModBlocks.BEDROCK_COAL_ORE.get()
            ).build(null));

    // --- 3. Bedrock Copper ---
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BedrockCopperOreBlockEntity>> BEDROCK_COPPER_ORE =
            BLOCK_ENTITIES.register("bedrock_copper_ore", () -> BlockEntityType.Builder.of(
                    BedrockCopperOreBlockEntity::new,
                    ModBlocks.BEDROCK_COPPER_ORE.get()
            ).build(null));

    // --- 4. Bedrock Gold ---
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BedrockGoldOreBlockEntity>> BEDROCK_GOLD_ORE =
            BLOCK_ENTITIES.register("bedrock_gold_ore", () -> BlockEntityType.Builder.of(
                    BedrockGoldOreBlockEntity::new,
                    ModBlocks.BEDROCK_GOLD_ORE.get()
            ).build(null));

    /**
     * One type serves all three hearth blocks, so a single HearthBlockEntity class handles every
     * variant and tells them apart by block state.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HearthBlockEntity>> HEARTH =
            BLOCK_ENTITIES.register("hearth", () -> BlockEntityType.Builder.of(
                    HearthBlockEntity::new,
                    ModBlocks.BASE_HEARTH.get(),
                    ModBlocks.STEEL_HEARTH.get(),
                    ModBlocks.GOLDSIDIAN_HEARTH.get()
            ).build(null));

    /**
     * This must run during mod setup, before any holder's get is called; the block entity
     * constructors call get on these holders.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}

// Stand-in for Minecraft's Blocks: air.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block COAL_BLOCK = register("coal_block");
    public static final Block RAW_COPPER_BLOCK = register("raw_copper_block");
    public static final Block RAW_GOLD_BLOCK = register("raw_gold_block");
    public static final Block RAW_IRON_BLOCK = register("raw_iron_block");
    /**
     * Plain Block here; Minecraft's oak log has an axis property.
     */
    public static final Block OAK_LOG = register("oak_log");

    private static Block register(String name) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), new Block(Block.Properties.of()));
    }
}

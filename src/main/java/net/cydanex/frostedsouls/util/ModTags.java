/*
 * Defines tag keys in the frostedsouls namespace. Block and item keys sit in the nested Blocks and
 * Items holders, and each holder has its own createTag helper that builds the ResourceLocation. A
 * key is only a reference, and its members come from tag data files rather than from this code.
 */
package net.cydanex.frostedsouls.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {

        /**
         * Resolves to the block tag frostedsouls:soul_ore.
         */
        public static final TagKey<Block> SOUL_ORE =
                createTag("soul_ore");

        private static TagKey<Block> createTag(String name) {
            return BlockTags.create(
                    ResourceLocation.fromNamespaceAndPath("frostedsouls", name));
        }
    }

    public static class Items {

        /**
         * Resolves to the item tag frostedsouls:soul_item.
         */
        public static final TagKey<Item> SOUL_ITEM =
                createTag("soul_item");

        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(
                    ResourceLocation.fromNamespaceAndPath("frostedsouls", name));
        }
    }
}

/*
 * Builds one creative-mode tab in the frostedsouls namespace and registers it through a deferred
 * register. The tab's icon, title and contents are given as lambdas, so the item and block holders
 * are only looked up when the tab is built or its contents are listed. The register method must be
 * handed the mod event bus, or the tab never exists.
 */
package net.cydanex.frostedsouls.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cydanex.frostedsouls.block.ModBlocks;

public class ModCreativeModeTabs {
    /**
     * Keyed to the creative tab registry under the frostedsouls namespace. Nothing added here is
     * created until register attaches it to an event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "frostedsouls");

    /**
     * The supplier gives the built tab only after registration has run, so read it only after that
     * point.
     */
    public static final Supplier<CreativeModeTab> FROSTED_GEAR_ITEMS_TAB = CREATIVE_MODE_TAB.register("frosted_gear_items_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.FROZENSOULS.get()))
                    .title(Component.translatable("creativetab.frostedsouls.frozen_souls_items"))
                    .displayItems((itemDisplayParameters, output) -> {

                        // Entries appear in the tab in the order they are accepted here, so
                        // reordering these lines reorders the tab. Items and blocks are mixed, and
                        // each is passed as its deferred holder.
                        output.accept(ModItems.FROZENSOULS);
                        output.accept(ModItems.BLAZINGSOULS);
                        output.accept(ModBlocks.FROZEN_SOULS_ORE);
                        output.accept(ModBlocks.BEDROCK_IRON_ORE);
                        output.accept(ModBlocks.BEDROCK_COAL_ORE);
                        output.accept(ModBlocks.BEDROCK_GOLD_ORE);
                        output.accept(ModBlocks.BEDROCK_COPPER_ORE);
                        output.accept(ModItems.BOLTED_COPPER_PLATES);
                        output.accept(ModItems.HEARTH_CHIMNEY);
                        output.accept(ModBlocks.REINFORCED_COPPER_BLOCK);
                        output.accept(ModBlocks.BASE_HEARTH);
                        output.accept(ModItems.REINFORCED_BOLTED_STEEL_PLATE);
                        output.accept(ModItems.STEEL_HEARTH_CHIMNEY);
                        output.accept(ModBlocks.REINFORCED_STEEL_BLOCK);
                        output.accept(ModBlocks.STEEL_HEARTH);
                        output.accept(ModItems.GOLD_GILDED_OBSIDIAN_PLATE);
                        output.accept(ModItems.ADVANCED_HEARTH_CHIMNEY);
                        output.accept(ModBlocks.REINFORCED_OBSIDIAN);
                        output.accept(ModBlocks.GOLDSIDIAN_HEARTH);
                    }).build());

    /**
     * Attaches the register to the given bus so the tab is created when that bus fires its
     * registry events.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}

package net.cydanex.frostedsouls;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.cydanex.frostedsouls.item.ModCreativeModeTabs;
import net.cydanex.frostedsouls.util.ModMenuTypes;

class LoadTest extends ConsoleTest {

    @Test
    void loadingRegistersContentAndHooks() {
        for (String id : List.of("horn", "base_hearth", "bedrock_gold_ore", "frozensouls", "hearth", "hearth_menu", "frosted_gear_items_tab")) {
            ResourceLocation location = ResourceLocation.fromNamespaceAndPath("frostedsouls", id);
            assertTrue(BuiltInRegistries.REGISTRIES.stream().anyMatch(r -> r.entries().containsKey(location)), id);
        }
        assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.parse("frostedsouls:goldsidian_hearth")));
        assertEquals(-2, Config.NORMAL_BLIZZARD_TEMP.get());
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenuTypes.HEARTH_MENU.get()));
        assertTrue(run("/frostedsouls blizzard state").contains("Current State: NONE"));
        run("place frostedsouls:base_hearth 0 64 5");
        assertNotNull(level.getCapability(Capabilities.ItemHandler.BLOCK, new BlockPos(0, 64, 5), null));
    }

    @Test
    void creativeTabListsItsEntriesInOrder() {
        CreativeModeTab tab = ModCreativeModeTabs.FROSTED_GEAR_ITEMS_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        assertEquals("creativetab.frostedsouls.frozen_souls_items", tab.getDisplayName().getString());
        assertEquals("[1 frostedsouls:frozensouls, 1 frostedsouls:blazingsouls, 1 frostedsouls:frozen_souls_ore, "
                + "1 frostedsouls:bedrock_iron_ore, 1 frostedsouls:bedrock_coal_ore, 1 frostedsouls:bedrock_gold_ore, "
                + "1 frostedsouls:bedrock_copper_ore, 1 frostedsouls:bolted_copper_plates, 1 frostedsouls:hearth_chimney, "
                + "1 frostedsouls:reinforced_copper_block, 1 frostedsouls:base_hearth, 1 frostedsouls:reinforced_bolted_steel_plate, "
                + "1 frostedsouls:steel_hearth_chimney, 1 frostedsouls:reinforced_steel_block, 1 frostedsouls:steel_hearth, "
                + "1 frostedsouls:gold_gilded_obsidian_plate, 1 frostedsouls:advanced_hearth_chimney, "
                + "1 frostedsouls:reinforced_obsidian, 1 frostedsouls:goldsidian_hearth]", tab.getDisplayItems().toString());
    }
}

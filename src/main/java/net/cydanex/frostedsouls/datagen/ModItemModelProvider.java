/*
 * Data-generation provider that writes flat inventory models for the mod's non-block items. Each
 * call writes a generated-style model whose single layer uses the texture item/<registry path>, so
 * each item needs a texture of that name.
 */
package net.cydanex.frostedsouls.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.cydanex.frostedsouls.item.ModItems;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "frostedsouls", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        basicItem(ModItems.FROZENSOULS.get());
        basicItem(ModItems.BLAZINGSOULS.get());

        basicItem(ModItems.BOLTED_COPPER_PLATES.get());
        basicItem(ModItems.HEARTH_CHIMNEY.get());

        basicItem(ModItems.REINFORCED_BOLTED_STEEL_PLATE.get());
        basicItem(ModItems.STEEL_HEARTH_CHIMNEY.get());

        basicItem(ModItems.GOLD_GILDED_OBSIDIAN_PLATE.get());
        basicItem(ModItems.ADVANCED_HEARTH_CHIMNEY.get());
    }
}

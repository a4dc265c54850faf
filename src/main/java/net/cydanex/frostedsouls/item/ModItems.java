/*
 * Declares eight plain items with default properties in the frostedsouls namespace through one
 * deferred item register. The creative tab and other code refer to them through these holders.
 * Each holder is bound once register passes the register to an event bus and the registry event
 * fires.
 */
package net.cydanex.frostedsouls.item;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("frostedsouls");

    /**
     * The string is the registry path, so this item's id is frostedsouls:frozensouls. Renaming it
     * changes the id that worlds save.
     */
    public static final DeferredItem<Item> FROZENSOULS = ITEMS.register("frozensouls",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> BLAZINGSOULS = ITEMS.register("blazingsouls",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> BOLTED_COPPER_PLATES = ITEMS.register("bolted_copper_plates",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> HEARTH_CHIMNEY = ITEMS.register("hearth_chimney",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> REINFORCED_BOLTED_STEEL_PLATE = ITEMS.register("reinforced_bolted_steel_plate",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> STEEL_HEARTH_CHIMNEY = ITEMS.register("steel_hearth_chimney",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> GOLD_GILDED_OBSIDIAN_PLATE = ITEMS.register("gold_gilded_obsidian_plate",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ADVANCED_HEARTH_CHIMNEY = ITEMS.register("advanced_hearth_chimney",
            () -> new Item(new Item.Properties()));

    /**
     * Has to run before the bus fires its registry event, or none of these holders is bound.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

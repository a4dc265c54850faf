/*
 * Registers the hearth's menu type in the frostedsouls namespace through a deferred register,
 * which register attaches to an event bus.
 */
package net.cydanex.frostedsouls.util;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cydanex.frostedsouls.screen.HearthMenu;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(BuiltInRegistries.MENU, "frostedsouls");

    /**
     * IMenuTypeExtension.create builds a menu type whose factory also receives the extra buffer
     * sent when the menu opens, so HearthMenu needs a constructor that matches that factory.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<HearthMenu>> HEARTH_MENU =
            MENUS.register("hearth_menu", () -> IMenuTypeExtension.create(HearthMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}

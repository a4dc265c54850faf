/*
 * Links the hearth menu type to HearthScreen when the client's menu screen registration event
 * fires, so opening that menu shows this screen.
 */
package net.cydanex.frostedsouls.screen;

import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.cydanex.frostedsouls.util.ModMenuTypes;

public class ModScreens {

    public static void register(RegisterMenuScreensEvent event) {
        event.register(ModMenuTypes.HEARTH_MENU.get(),
                (menu, inventory, title) -> new HearthScreen(menu, inventory, title));
    }
}

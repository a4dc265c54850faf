package net.cydanex.frostedsouls;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.cydanex.frostedsouls.blizzard.BlizzardCommands;
import net.cydanex.frostedsouls.block.ModBlocks;
import net.cydanex.frostedsouls.item.ModCreativeModeTabs;
import net.cydanex.frostedsouls.item.ModItems;
import net.cydanex.frostedsouls.screen.ModScreens;
import net.cydanex.frostedsouls.sound.ModSounds;
import net.cydanex.frostedsouls.util.HearthBlockEntity;
import net.cydanex.frostedsouls.util.ModBlockEntities;
import net.cydanex.frostedsouls.util.ModMenuTypes;

/**
 * The mod's start. The game builds it with the mod event bus and hands every registry to the
 * registers below.
 */
@Mod("frostedsouls")
public class FrostedSouls {

    public FrostedSouls(IEventBus modEventBus, ModContainer modContainer) {
        ModSounds.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);

        modEventBus.addListener(RegisterCapabilitiesEvent.class, HearthBlockEntity::registerCapabilities);
        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class,
                event -> BlizzardCommands.register(event.getDispatcher()));

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Screens exist only on the client.
     */
    @EventBusSubscriber(modid = "frostedsouls", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
            ModScreens.register(event);
        }
    }
}

// Stand-in for the temperature mod: the warmth effect and world modifier command.
package com.momosoftworks.coldsweat;

import java.util.*;
import java.util.function.Consumer;
import com.momosoftworks.coldsweat.core.init.ModEffects;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod("coldsweat")
public class ColdSweat {
    public static final Map<UUID, Integer> WORLD_MODIFIERS = new HashMap<>();

    public ColdSweat(IEventBus modEventBus, ModContainer modContainer) {
        ModEffects.MOB_EFFECTS.register(modEventBus);
        NeoForge.EVENT_BUS.addListener(ColdSweat::registerCommands);
    }

    private static void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("temperature").requires(source -> source.hasPermission(2))
                .then(Commands.literal("attribute").then(Commands.argument("targets", StringArgumentType.word())
                        .then(Commands.literal("add_value").then(Commands.literal("world")
                                .then(Commands.argument("value", IntegerArgumentType.integer()).executes(context -> forTargets(context,
                                        id -> WORLD_MODIFIERS.merge(id, IntegerArgumentType.getInteger(context, "value"), Integer::sum))))))
                        .then(Commands.literal("clear").then(Commands.literal("world")
                                .executes(context -> forTargets(context, WORLD_MODIFIERS::remove)))))));
    }

    private static int forTargets(CommandContext<CommandSourceStack> context, Consumer<UUID> action) throws CommandSyntaxException {
        String targets = StringArgumentType.getString(context, "targets");
        // Only @a and @s resolve, and any other selector throws. Here @a takes just the players in
        // the source's level, whereas Minecraft's @a selects every online player.
        List<? extends Player> players = switch (targets) {
            case "@a" -> context.getSource().getLevel().players();
            case "@s" -> List.of(context.getSource().getPlayerOrException());
            default -> throw new CommandSyntaxException("Unknown target " + targets);
        };
        players.forEach(player -> action.accept(player.getUUID()));
        return players.size();
    }
}

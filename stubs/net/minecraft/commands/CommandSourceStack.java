// Stand-in for Minecraft's CommandSourceStack: who runs a command.
package net.minecraft.commands;

import java.util.function.Supplier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(ServerLevel getLevel, Entity entity, int permission, boolean silent) {
    public CommandSourceStack withSuppressedOutput() {
        return new CommandSourceStack(getLevel, entity, permission, true);
    }

    public CommandSourceStack withEntity(Entity entity) {
        return new CommandSourceStack(getLevel, entity, permission, silent);
    }

    public boolean hasPermission(int level) {
        return permission >= level;
    }

    public MinecraftServer getServer() {
        return getLevel.getServer();
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        if (silent) return;
        tell(message.get());
        String name = entity == null ? "Server" : entity.getName().getString();
        // This stub relays the message to every other player of permission level 2 or more and
        // ignores gamerules, while Minecraft's broadcast to admins also depends on the
        // command-feedback gamerules.
        if (allowLogging) {
            getLevel.players().stream().filter(p -> p != entity && p.hasPermissions(2))
                    .forEach(p -> p.sendSystemMessage(Component.literal("[" + name + ": " + message.get().getString() + "]")));
        }
    }

    public void sendFailure(Component message) {
        if (!silent) tell(message);
    }

    private void tell(Component message) {
        if (entity != null) entity.sendSystemMessage(message);
        else System.out.println("[Server] " + message.getString());
    }
}

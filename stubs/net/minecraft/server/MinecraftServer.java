// Stand-in for Minecraft's integrated server: one overworld, ticked and saved.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private final Path worldFile;
    private final Commands commands = new Commands();
    private final ServerLevel overworld;

    public MinecraftServer(Path gameDir) throws IOException {
        worldFile = gameDir.resolve("world").resolve("level.json");
        boolean saved = Files.exists(worldFile);
        // The world is read from a single JSON file here, while Minecraft stores levels as NBT in
        // level.dat and region files.
        overworld = new ServerLevel(this, saved ? NbtIo.read(worldFile) : new CompoundTag());
        if (saved) System.out.println("Loaded the saved world, day " + overworld.getDayTime() / 24000);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        Minecraft.getInstance().connect(this);
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(overworld, null, 4, false);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public ServerPlayer joinPlayer(String name, int permissionLevel, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(overworld, name, permissionLevel);
        player.setPos(x, y, z);
        overworld.players().add(player);
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null) {
            minecraft.player = new Player(minecraft.level, name);
            minecraft.level.players().add(minecraft.player);
        }
        return player;
    }

    public void tickServer() {
        overworld.tick();
        Minecraft.getInstance().tick();
    }

    public void saveEverything() {
        try {
            NbtIo.write(overworld.save(), worldFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

// Stand-in for Minecraft's ServerPlayer: a player on the server.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.sounds.*;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private final ServerLevel level;
    public int permissionLevel;
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
        super(level, name);
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermissions(int level) {
        return permissionLevel >= level;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level, this, permissionLevel, false);
    }

    @Override
    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The sound is only printed; Minecraft sends a sound packet to this player's client alone.
        System.out.println(getName().getString() + ": [sound] " + sound.getLocation() + " " + volume);
    }

    public void openMenu(MenuProvider provider, BlockPos pos) {
        // The id grows without wrapping here; Minecraft cycles it from 1 to 100.
        AbstractContainerMenu containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf();
        extraData.writeBlockPos(pos);
        Minecraft.getInstance().openMenu(containerMenu, extraData, provider.getDisplayName());
    }
}

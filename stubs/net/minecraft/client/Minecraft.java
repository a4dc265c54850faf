// Stand-in for Minecraft's client: its level, player and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public Player player;
    public Screen screen;
    public final Font font = new Font();
    private MinecraftServer server;
    private AbstractContainerMenu serverMenu;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void connect(MinecraftServer server) {
        this.server = server;
        level = new ClientLevel();
        player = null;
        screen = null;
        serverMenu = null;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // The size is always 427x240 here, while the game uses the window's scaled size.
        if (screen != null) screen.init(this, 427, 240);
    }

    public void openMenu(AbstractContainerMenu serverMenu, RegistryFriendlyByteBuf extraData, Component title) {
        level.update(server.overworld());
        this.serverMenu = serverMenu;
        setScreen(MenuScreens.create(serverMenu.getType(), this, serverMenu.containerId, title, extraData));
        copySlots();
    }

    public void tick() {
        level.update(server.overworld());
        copySlots();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /**
     * Copies server slot items straight into the open screen's menu, where the game sends them as
     * packets.
     */
    private void copySlots() {
        if (!(screen instanceof AbstractContainerScreen<?> open) || serverMenu == null) return;
        for (int i = 0; i < serverMenu.slots.size(); i++) {
            open.getMenu().slots.get(i).set(serverMenu.slots.get(i).getItem().copy());
        }
    }
}

// Stand-in for Minecraft's Entity: a position in a level.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);

    protected Entity(Level level) {
        this.level = level;
    }

    public abstract Component getName();

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /**
     * Prints to standard output here; Minecraft's Entity ignores it and only players get chat.
     */
    public void sendSystemMessage(Component message) {
        System.out.println(getName().getString() + ": [chat] " + message.getString());
    }
}

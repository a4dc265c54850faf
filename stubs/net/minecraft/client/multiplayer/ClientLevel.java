// Stand-in for Minecraft's ClientLevel: the client's copy of the level.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    private final List<Player> players = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public List<Player> players() {
        return players;
    }

    public void update(ServerLevel server) {
        updateFrom(server);
    }

    /**
     * Speeds are dropped here; Minecraft's ClientLevel passes them to the particle engine.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(particle, new Vec3(x, y, z)));
    }

    public record Particle(ParticleOptions type, Vec3 position) {
    }
}

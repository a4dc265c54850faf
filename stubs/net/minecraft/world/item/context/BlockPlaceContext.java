// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level getLevel, Player getPlayer, BlockPos getClickedPos) {
    /**
     * Derived from position, not from the player's look direction as in Minecraft.
     */
    public Direction getHorizontalDirection() {
        double dx = getClickedPos.getX() + 0.5 - getPlayer.position().x();
        double dz = getClickedPos.getZ() + 0.5 - getPlayer.position().z();
        if (Math.abs(dx) > Math.abs(dz)) return dx > 0 ? Direction.EAST : Direction.WEST;
        return dz > 0 ? Direction.SOUTH : Direction.NORTH;
    }
}

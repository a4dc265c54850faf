/*
 * On the client, while the hearth screen has range display on and a hearth selected, draws that
 * hearth's radius as a ring of soul fire flame particles once every 20 game ticks. The position
 * and toggle come from static state in HearthScreen.
 */
package net.cydanex.frostedsouls.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.cydanex.frostedsouls.block.ModBlocks;
import net.cydanex.frostedsouls.screen.HearthScreen;
import net.cydanex.frostedsouls.util.HearthBlockEntity;

@EventBusSubscriber(modid = "frostedsouls", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class HearthRangeRenderer {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null) return;

        if (!HearthScreen.isShowingRange()) return;

        BlockPos pos = HearthScreen.getSelectedHearth();
        if (pos == null) return;

        if (!(level.getBlockEntity(pos) instanceof HearthBlockEntity hearth)) return;
        // Draws only on ticks whose game time is a multiple of 20, so particles do not pile up
        // every tick.
        if (level.getGameTime() % 20 != 0) return;

        int radius = 0;
        // Radius follows the block type; any other block keeps 0, collapsing the ring onto the
        // hearth's own column.
        if (hearth.getBlockState().is(ModBlocks.BASE_HEARTH.get())) radius = 32;
        else if (hearth.getBlockState().is(ModBlocks.STEEL_HEARTH.get())) radius = 64;
        else if (hearth.getBlockState().is(ModBlocks.GOLDSIDIAN_HEARTH.get())) radius = 96;

        // Angles 0 to 352 in steps of 8 give 45 columns of 9 particles each, 405 per draw. The
        // circle touches the cube-shaped server areas only at their face centres, so their corners
        // go unmarked.
        for (int angle = 0; angle < 360; angle += 8) {
            double rad = Math.toRadians(angle);

            // The 0.5 offset centres the ring on the block rather than on its corner.
            double x = pos.getX() + 0.5 + Math.cos(rad) * radius;
            double z = pos.getZ() + 0.5 + Math.sin(rad) * radius;

            for (int h = 0; h <= 8; h++) {
                level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, x, pos.getY() + 1 + h, z, 0, 0, 0);
            }
        }
    }
}

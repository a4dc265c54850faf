// Stand-in for Minecraft's RegistryFriendlyByteBuf: the extra data sent.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf {
    private final Queue<Object> data = new ArrayDeque<>();

    public void writeBlockPos(BlockPos pos) {
        data.add(pos);
    }

    public BlockPos readBlockPos() {
        return (BlockPos) data.remove();
    }
}

// Stand-in for Minecraft's ServerLevel: one overworld kept in memory.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final DimensionDataStorage dataStorage;
    private boolean raining;
    private boolean thundering;
    /**
     * This is a plain field here, while in Minecraft it is a gamerule read through the level's
     * GameRules.
     */
    public int playersSleepingPercentage = 100;

    public ServerLevel(MinecraftServer server, CompoundTag saved) {
        super(false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(saved.getCompound("Data"), BuiltInRegistries.LOOKUP);
        gameTime = saved.getLong("GameTime");
        dayTime = saved.getLong("DayTime");
        raining = saved.getBoolean("Raining");
        thundering = saved.getBoolean("Thundering");
        if (saved.contains("SleepRule")) playersSleepingPercentage = saved.getInt("SleepRule");
        CompoundTag states = saved.getCompound("Blocks");
        for (String key : states.getAllKeys()) {
            String[] xyz = key.split(" ");
            BlockPos pos = new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
            String[] state = states.getString(key).split("[\\[\\]=,]");
            BlockState blockState = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(state[0])).defaultBlockState();
            List<Property<?>> properties = blockState.getBlock().getStateDefinition().getProperties();
            for (int i = 0; i < properties.size(); i++) blockState = withValue(blockState, properties.get(i), state[2 * i + 2]);
            setBlock(pos, blockState, Block.UPDATE_ALL);
            if (getBlockEntity(pos) != null) getBlockEntity(pos).loadWithComponents(saved.getCompound("BlockEntities").getCompound(key), BuiltInRegistries.LOOKUP);
        }
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        return property.getValue(value).map(v -> state.setValue(property, v)).orElse(state);
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        CompoundTag states = new CompoundTag();
        CompoundTag blockEntities = new CompoundTag();
        blocks.forEach((pos, state) -> states.putString(pos.toString(), state.toString()));
        this.blockEntities.forEach((pos, blockEntity) -> blockEntities.put(pos.toString(), blockEntity.saveWithoutMetadata(BuiltInRegistries.LOOKUP)));
        tag.put("Blocks", states);
        tag.put("BlockEntities", blockEntities);
        tag.put("Data", dataStorage.save());
        tag.putLong("GameTime", gameTime);
        tag.putLong("DayTime", dayTime);
        tag.putBoolean("Raining", raining);
        tag.putBoolean("Thundering", thundering);
        tag.putInt("SleepRule", playersSleepingPercentage);
        return tag;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public List<ServerPlayer> players() {
        return players;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /**
     * Clear and rain durations are ignored here, while Minecraft keeps both as countdowns that
     * change the weather when they run out.
     */
    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public boolean isRaining() {
        return raining;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void tick() {
        gameTime++;
        // Day time advances on every tick here, while Minecraft's server level advances it only
        // while the daylight-cycle gamerule is on, and also skips the night when enough players
        // sleep.
        dayTime++;
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (!blockEntity.isRemoved()) tickBlockEntity(blockEntity);
        }
        players.forEach(ServerPlayer::tickEffects);
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = getBlockState(blockEntity.getBlockPos());
        if (!(state.getBlock() instanceof EntityBlock entityBlock)) return;
        BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
    }
}

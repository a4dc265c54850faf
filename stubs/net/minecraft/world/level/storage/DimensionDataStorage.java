// Stand-in for Minecraft's DimensionDataStorage: saved data by name.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final CompoundTag saved;
    private final HolderLookup.Provider registries;

    public DimensionDataStorage(CompoundTag saved, HolderLookup.Provider registries) {
        this.saved = saved;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        // Reads from one in-memory tag, while Minecraft loads each name from its own file in the
        // data folder.
        return (T) cache.computeIfAbsent(name, n -> saved.contains(n)
                ? factory.deserializer().apply(saved.getCompound(n), registries)
                : factory.constructor().get());
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        cache.forEach((name, data) -> tag.put(name, data.save(new CompoundTag(), registries)));
        return tag;
    }
}

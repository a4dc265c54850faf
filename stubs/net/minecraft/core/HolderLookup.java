// Stand-in for Minecraft's HolderLookup: looks values up by registry and key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);
    }

    interface RegistryLookup<T> {
        Holder<T> getOrThrow(ResourceKey<T> key);
    }
}

// Stand-in for Minecraft's FeatureFlagRegistry: gives the set of all flags.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    public FeatureFlagSet allFlags() {
        return new FeatureFlagSet();
    }
}

// Stand-in for Minecraft's LootContextParamSet: a loot table type.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}

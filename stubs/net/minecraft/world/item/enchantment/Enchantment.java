// Stand-in for Minecraft's Enchantment: an enchantment known only by its id.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}

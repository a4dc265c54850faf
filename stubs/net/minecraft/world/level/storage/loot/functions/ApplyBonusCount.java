// Stand-in for Minecraft's ApplyBonusCount.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonParser;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount {
    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        // Builds JSON, where Minecraft builds a loot function object.
        return () -> JsonParser.parseString("{function: 'minecraft:apply_bonus', enchantment: '"
                + enchantment.getRegisteredName() + "', formula: 'minecraft:ore_drops'}").getAsJsonObject();
    }
}

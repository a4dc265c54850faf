// Stand-in for Minecraft's SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonParser;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class SetItemCountFunction {
    /**
     * Takes only a uniform range, while Minecraft accepts any number provider.
     */
    public static LootItemFunction.Builder setCount(UniformGenerator count) {
        return () -> JsonParser.parseString("{function: 'minecraft:set_count', count: {type: 'minecraft:uniform', min: "
                + count.min() + ", max: " + count.max() + "}, add: false}").getAsJsonObject();
    }
}

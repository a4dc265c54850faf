/*
 * Runs the mod's data generation into a temporary folder and checks what it writes. It checks the
 * file count in each generated folder, the steel hearth's blockstate variants and one item model.
 * It also checks the frozen souls ore loot table for its silk touch condition, its uniform 2 to 4
 * count and its fortune bonus.
 */
package net.cydanex.frostedsouls.datagen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.neoforged.fml.ModLoader;

class DataRunTest {
    @TempDir
    Path dir;

    @Test
    void dataRunWritesModelsAndLootTables() throws Exception {
        ModLoader.runData(dir);
        Path assets = dir.resolve("generated/assets/frostedsouls"), loot = dir.resolve("generated/data/frostedsouls/loot_table/blocks");
        // The four counts are joined into one string, so a single mismatch shows all of them at
        // once.
        assertEquals("11 14 19 7", assets.resolve("blockstates").toFile().list().length + " " + assets.resolve("models/block").toFile().list().length
                + " " + assets.resolve("models/item").toFile().list().length + " " + loot.toFile().list().length);
        // Stripping all whitespace makes the contains checks below independent of how the JSON is
        // indented.
        String hearth = Files.readString(assets.resolve("blockstates/steel_hearth.json")).replaceAll("\\s", "");
        // Splitting on "model" yields one more part than there are matches, so 9 parts means 8
        // model entries.
        assertEquals(8, hearth.split("\"model\"").length - 1);
        // The east-facing lit variant uses the _on model turned 90 degrees about y.
        assertTrue(hearth.contains("\"facing=east,lit=true\":{\"model\":\"frostedsouls:block/steel_hearth_on\",\"y\":90}"));
        assertTrue(Files.readString(assets.resolve("models/item/frozensouls.json")).contains("frostedsouls:item/frozensouls"));
        // Whitespace is stripped here too, so key and value match with no spaces between them.
        String ore = Files.readString(loot.resolve("frozen_souls_ore.json")).replaceAll("\\s", "");
        assertTrue(ore.contains("\"enchantments\":\"minecraft:silk_touch\"") && ore.contains("\"name\":\"frostedsouls:frozen_souls_ore\""));
        assertTrue(ore.contains("\"count\":{\"type\":\"minecraft:uniform\",\"min\":2.0,\"max\":4.0}"));
        assertTrue(ore.contains("\"function\":\"minecraft:apply_bonus\",\"enchantment\":\"minecraft:fortune\",\"formula\":\"minecraft:ore_drops\""));
    }
}

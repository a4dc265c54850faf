package net.cydanex.frostedsouls;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.cydanex.frostedsouls.blizzard.*;
import net.cydanex.frostedsouls.util.HearthBlockEntity;

class SavingTest extends ConsoleTest {

    @AfterEach
    void defaultConfig() {
        new ModContainer("frostedsouls", gameDir.resolve("defaults")).registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    @Test
    void savedWorldKeepsBlizzardAndHearths() throws Exception {
        run("place frostedsouls:base_hearth 0 64 5", "fuel 0 64 5 minecraft:coal 10", "tick 5", "/frostedsouls blizzard mega");
        BlizzardSavedData.get(level).setNextNormalBlizzardDay(40);
        hearth(0, 64, 5).setShowRange(true);
        run("save");

        newWorld();
        HearthBlockEntity hearth = hearth(0, 64, 5);
        assertEquals(BlizzardState.MEGA_ACTIVE, BlizzardSavedData.get(level).getState());
        assertEquals(40, BlizzardSavedData.get(level).getNextNormalBlizzardDay());
        assertEquals(60, BlizzardSavedData.get(level).getNextMegaBlizzardDay());
        assertEquals("1796 1800 true 9 minecraft:coal", hearth.getBurnTime() + " " + hearth.getMaxBurnTime() + " "
                + hearth.isShowRange() + " " + hearth.getInventory().getStackInSlot(0));
        CompoundTag update = hearth.getUpdateTag(BuiltInRegistries.LOOKUP);
        assertEquals("{\"BurnTime\":1796,\"MaxBurnTime\":1800,\"Blizzard\":\"MEGA_ACTIVE\"}", update.toString());
        gameDir = gameDir.resolve("other");
        newWorld();
        assertEquals(BlizzardState.NONE, BlizzardSavedData.get(level).getState());
    }

    @Test
    void configFileDrivesTheScheduleAndRefusesValuesOutOfRange() throws Exception {
        Path file = gameDir.resolve("edited/config/frostedsouls-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "normalBlizzardIntervalDays = 3\nnormalBlizzardTemp = -7\nbaseNormalFuelMultiplier = 101\n");
        new ModContainer("frostedsouls", gameDir.resolve("edited")).registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        assertEquals(3, Config.BASE_NORMAL_FUEL_MULTIPLIER.get());
        assertTrue(Files.readString(file).contains("baseNormalFuelMultiplier = 3"));
        run("/frostedsouls blizzard start");
        assertEquals(-7, modifier());
        run("tick 20");
        assertEquals(3, BlizzardSavedData.get(level).getNextNormalBlizzardDay());
    }
}

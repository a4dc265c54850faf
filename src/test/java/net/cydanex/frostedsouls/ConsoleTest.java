package net.cydanex.frostedsouls;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import com.momosoftworks.coldsweat.ColdSweat;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.cydanex.frostedsouls.example.ExampleConsole;
import net.cydanex.frostedsouls.util.HearthBlockEntity;

/**
 * Each test plays a new world through the example console, as a user does, with Steve at 0 64 0.
 */
public abstract class ConsoleTest {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
    }

    @TempDir
    protected Path gameDir;
    protected ServerLevel level;
    protected ServerPlayer steve;
    private ExampleConsole console;

    @BeforeEach
    protected void newWorld() throws Exception {
        console = new ExampleConsole(gameDir);
        level = console.level;
        steve = console.steve;
    }

    /** Runs console lines and returns what they printed. */
    protected String run(String... lines) {
        OUT.reset();
        for (String line : lines) console.run(line);
        return OUT.toString(StandardCharsets.UTF_8);
    }

    protected int modifier() {
        return ColdSweat.WORLD_MODIFIERS.getOrDefault(steve.getUUID(), 0);
    }

    protected HearthBlockEntity hearth(int x, int y, int z) {
        return (HearthBlockEntity) level.getBlockEntity(new BlockPos(x, y, z));
    }

    protected HearthBlockEntity burningHearth(String tier, int x, int y, int z) {
        run("place frostedsouls:" + tier + " " + x + " " + y + " " + z);
        hearth(x, y, z).setBurnTime(10000);
        return hearth(x, y, z);
    }
}

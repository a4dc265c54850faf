// Stand-in for Minecraft's NbtIo: writes and reads a tag as a JSON file.
package net.minecraft.nbt;

import java.io.IOException;
import java.nio.file.*;
import com.google.gson.JsonParser;

public class NbtIo {
    public static void write(CompoundTag tag, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, tag.toString());
    }

    public static CompoundTag read(Path file) throws IOException {
        return new CompoundTag(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
    }
}

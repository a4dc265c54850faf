// Stand-in for Minecraft's CompoundTag: named values, kept as a JSON object.
package net.minecraft.nbt;

import java.util.Set;
import com.google.gson.JsonObject;

public class CompoundTag {
    final JsonObject json;

    CompoundTag(JsonObject json) {
        this.json = json;
    }

    public CompoundTag() {
        this(new JsonObject());
    }

    public Set<String> getAllKeys() {
        return json.keySet();
    }

    public boolean contains(String key) {
        return json.has(key);
    }

    public void put(String key, CompoundTag value) {
        json.add(key, value.json);
    }

    public void putInt(String key, int value) {
        json.addProperty(key, value);
    }

    public void putLong(String key, long value) {
        json.addProperty(key, value);
    }

    public void putBoolean(String key, boolean value) {
        json.addProperty(key, value);
    }

    public void putString(String key, String value) {
        json.addProperty(key, value);
    }

    public int getInt(String key) {
        // A value of another type throws here, while Minecraft's CompoundTag returns 0 for a
        // non-numeric entry.
        return json.has(key) ? json.get(key).getAsInt() : 0;
    }

    public long getLong(String key) {
        return json.has(key) ? json.get(key).getAsLong() : 0;
    }

    public boolean getBoolean(String key) {
        return json.has(key) && json.get(key).getAsBoolean();
    }

    public String getString(String key) {
        return json.has(key) ? json.get(key).getAsString() : "";
    }

    public CompoundTag getCompound(String key) {
        return json.has(key) ? new CompoundTag(json.getAsJsonObject(key)) : new CompoundTag();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

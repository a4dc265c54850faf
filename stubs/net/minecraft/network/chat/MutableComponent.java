// Stand-in for Minecraft's MutableComponent: chat text; colours are not shown.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record MutableComponent(String getString) implements Component {
    public MutableComponent withStyle(ChatFormatting style) {
        return this;
    }
}

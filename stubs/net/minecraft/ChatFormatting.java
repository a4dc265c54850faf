// Stand-in for Minecraft's ChatFormatting: the chat colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    AQUA, BLUE, DARK_RED, GOLD, GREEN, RED, YELLOW
}

// Stand-in for Minecraft's GuiGraphics: records what would be drawn.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        drawn.add("fill " + minX + "," + minY + " to " + maxX + "," + maxY + " width " + (maxX - minX) + String.format(" colour %08X", color));
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add("text \"" + text + "\" at " + x + "," + y + String.format(" colour %06X", color));
        // Assumes six pixels per character, while the game measures each glyph.
        return x + text.length() * 6;
    }
}

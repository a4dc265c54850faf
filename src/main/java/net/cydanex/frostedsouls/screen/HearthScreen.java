/*
 * Client-side container screen for a hearth menu. Each frame it draws a background chosen by the
 * hearth's block, the remaining fuel time scaled by the current blizzard state, and a fuel bar
 * with a percentage. It also adds a button that toggles a protection-range display. All numbers
 * are read from the menu and its block entity on every frame, so the screen keeps no fuel state of
 * its own. The range toggle lives in static fields that every instance shares and static getters
 * expose, so it outlasts the screen that set it.
 */
package net.cydanex.frostedsouls.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.cydanex.frostedsouls.Config;
import net.cydanex.frostedsouls.blizzard.BlizzardState;
import net.cydanex.frostedsouls.block.ModBlocks;

@OnlyIn(Dist.CLIENT)
public class HearthScreen extends AbstractContainerScreen<HearthMenu> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("frostedsouls", "textures/gui/hearth_gui.png");

    private Button rangeButton;

    /**
     * Fixes the panel at 176 by 166 pixels, which matches the texture size passed to blit in
     * renderBg. The inherited leftPos and topPos are later derived from these.
     */
    public HearthScreen(HearthMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centres the panel. Drawing uses these locals, which hold the same centring as leftPos
        // and topPos.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        // Choose texture based on hearth type
        ResourceLocation texture = getTexture();
        // Draw the base GUI background
        guiGraphics.blit(texture, x, y, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 176, 166);

        // Get burn time info
        int burnTime = this.menu.getBurnTime();
        int maxBurnTime = this.menu.getMaxBurnTime();
        // The time text comes from the effective remaining ticks, while the bar further down uses
        // only the current burn time against its maximum.
        int totalTicks = this.menu.getEffectiveRemainingTicks();

        // Check if blizzard is active and apply multipliers
        int multiplier = 1;
        // The client has no saved data, so the blizzard state comes from the block entity's update
        // tag. Goldsidian hearths always keep 1.
        BlizzardState blizzard = this.menu.getBlockEntity().getBlizzardState();
        BlockState hearthState = this.menu.getBlockEntity().getBlockState();
        // Any state other than the two active blizzard states leaves the multiplier at 1. So does
        // any hearth block that is neither base nor steel.
        if (blizzard == BlizzardState.BLIZZARD_ACTIVE) {
            if (hearthState.is(ModBlocks.BASE_HEARTH.get())) {
                multiplier = Config.BASE_NORMAL_FUEL_MULTIPLIER.get();
            } else if (hearthState.is(ModBlocks.STEEL_HEARTH.get())) {
                multiplier = Config.STEEL_NORMAL_FUEL_MULTIPLIER.get();
            }
        } else if (blizzard == BlizzardState.MEGA_ACTIVE) {
            if (hearthState.is(ModBlocks.BASE_HEARTH.get())) {
                multiplier = Config.BASE_MEGA_FUEL_MULTIPLIER.get();
            } else if (hearthState.is(ModBlocks.STEEL_HEARTH.get())) {
                multiplier = Config.STEEL_MEGA_FUEL_MULTIPLIER.get();
            }
        }
        // Shows how long fuel lasts at the faster burn. For example, 144000 ticks with a
        // multiplier of 2 gives 72000 ticks, 3600 seconds, and the text "1h 0m".
        totalTicks = totalTicks / multiplier;

        // Integer division at 20 ticks per second drops any remainder, and seconds are never
        // shown, so anything under a minute reads "0m".
        int totalSeconds = totalTicks / 20;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;

        String fuelTimeText;
        // Under an hour only minutes are shown. For example, 2700 seconds gives 0 hours and 45
        // minutes, so the text is "45m".
        if (hours > 0) {
            fuelTimeText = hours + "h " + minutes + "m";
        } else {
            fuelTimeText = minutes + "m";
        }

        // Draw remaining fuel time text
        guiGraphics.drawString(this.font, fuelTimeText, x + 105, y + 70, 0xAAAAAA, false);

        // Calculate burn progress
        int progressPercent = maxBurnTime > 0 ? (burnTime * 100) / maxBurnTime : 0;
        // Both values guard against a zero maximum by showing 0% and an empty bar. The 52-pixel
        // scale matches the dark background fill from x + 55 to x + 107. For a burn time of 30 out
        // of 120, the percent is 25 and the bar is 13 pixels wide.
        int barWidth = maxBurnTime > 0 ? (int) ((float) burnTime / maxBurnTime * 52) : 0;

        // Draw progress bar background
        guiGraphics.fill(x + 55, y + 58, x + 107, y + 66, 0xFF333333);

        // Draw progress bar (green above 50%, yellow above 20%, red otherwise)
        int barColor = progressPercent > 50 ? 0xFF00FF00 : progressPercent > 20 ? 0xFFFFFF00 : 0xFFFF0000;
        // The thresholds are strict, so exactly 50% is yellow and exactly 20% is red. This fill
        // comes after the dark background so it paints on top.
        guiGraphics.fill(x + 55, y + 58, x + 55 + barWidth, y + 66, barColor);

        // Draw "Fuel" text
        guiGraphics.drawString(this.font, "Fuel", x + 20, y + 58, 0xFFFFFF, false);
        // Draw percentage text
        guiGraphics.drawString(this.font, progressPercent + "%", x + 112, y + 58, 0xFFFFFF, false);
    }

    /**
     * Steel and goldsidian hearths get their own textures. Every other block state, including the
     * base hearth, falls back to the base texture. It is called on every frame from renderBg, so
     * it builds a new location each time.
     */
    private ResourceLocation getTexture() {
        BlockState state = this.menu.getBlockEntity().getBlockState();
        if (state.is(ModBlocks.STEEL_HEARTH.get())) {
            return ResourceLocation.fromNamespaceAndPath("frostedsouls", "textures/gui/steel_hearth_gui.png");
        } else if (state.is(ModBlocks.GOLDSIDIAN_HEARTH.get())) {
            return ResourceLocation.fromNamespaceAndPath("frostedsouls", "textures/gui/goldsidian_hearth_gui.png");
        }
        return ResourceLocation.fromNamespaceAndPath("frostedsouls", "textures/gui/base_hearth_gui.png");
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters here. The dimmed background goes first, then the panel and widgets through
        // super, and tooltips last so nothing is drawn over them.
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    // Static field to track if this screen should show hearth range
    private static boolean showRange = false;
    // Track which hearth position should show the range (null means none)
    private static BlockPos selectedHearth = null;
    
    /**
     * Static, so it reflects the last toggle made on any hearth screen, even after that screen
     * closes.
     */
    public static boolean isShowingRange() {
        return showRange;
    }
    
    public static BlockPos getSelectedHearth() {
        return selectedHearth;
    }

    @Override
    protected void init() {
        // The call to super.init sets leftPos and topPos, which the button bounds below depend on.
        // The init method also runs again on resize, and each run rebuilds the button from the
        // current static state.
        super.init();
        // Add range toggle button
        this.rangeButton = Button.builder(
            Component.literal(showRange ? "✓" : "⌖"),
            button -> {
                // The toggle is global, not per hearth. With the range on for hearth A, opening
                // hearth B shows "✓", and a click there turns the range off and clears the
                // selection rather than moving it to B.
                showRange = !showRange;
                // Track which hearth screen is showing the range
                if (showRange) {
                    selectedHearth = this.menu.getBlockEntity().getBlockPos();
                } else {
                    selectedHearth = null;
                }
                // Relabels the button in place, because its label was fixed when it was built.
                button.setMessage(Component.literal(showRange ? "✓" : "⌖"));
            }
        ).tooltip(Tooltip.create(
            Component.literal("Toggle Protection Range")
        )).bounds(this.leftPos + 155, this.topPos + 5, 16, 16).build();
        // At x offset 155 with width 16, the button ends at 171, inside the 176-pixel panel.
        this.addRenderableWidget(this.rangeButton);
    }
}

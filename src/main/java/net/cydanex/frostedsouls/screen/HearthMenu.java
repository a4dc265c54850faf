package net.cydanex.frostedsouls.screen;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.cydanex.frostedsouls.util.HearthBlockEntity;
import net.cydanex.frostedsouls.util.ModMenuTypes;

/**
 * The hearth's six fuel slots above the player's inventory. HearthScreen reads the burn times
 * through it.
 */
public class HearthMenu extends AbstractContainerMenu {
    private final HearthBlockEntity blockEntity;

    /**
     * Client side: the server sends the hearth's position with the open request.
     */
    public HearthMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, inventory,
                (HearthBlockEntity) inventory.player.level().getBlockEntity(extraData.readBlockPos()));
    }

    public HearthMenu(int containerId, Inventory inventory, HearthBlockEntity blockEntity) {
        super(ModMenuTypes.HEARTH_MENU.get(), containerId);
        this.blockEntity = blockEntity;

        for (int i = 0; i < blockEntity.getInventory().getSlots(); i++) {
            addSlot(new SlotItemHandler(blockEntity.getInventory(), i, 35 + i * 18, 35));
        }
        // Player inventory, then the hotbar
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    public HearthBlockEntity getBlockEntity() {
        return blockEntity;
    }

    public int getBurnTime() {
        return blockEntity.getBurnTime();
    }

    public int getMaxBurnTime() {
        return blockEntity.getMaxBurnTime();
    }

    public int getEffectiveRemainingTicks() {
        return blockEntity.getEffectiveRemainingTicks();
    }

    /**
     * Shift-clicking moves nothing; fuel is placed by hand or by automation.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return !blockEntity.isRemoved();
    }
}

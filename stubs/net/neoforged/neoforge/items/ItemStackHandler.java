// Stand-in for NeoForge's ItemStackHandler: a fixed number of item slots.
package net.neoforged.neoforge.items;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
        if (!existing.isEmpty()) {
            // Stacks merge when only the item matches, while NeoForge also requires equal
            // components and checks isItemValid.
            if (!stack.is(existing.getItem())) return stack;
            limit -= existing.getCount();
        }
        int moved = Math.min(Math.max(limit, 0), stack.getCount());
        if (moved == 0) return stack;
        if (!simulate) {
            stacks.set(slot, stack.copyWithCount(existing.getCount() + moved));
            onContentsChanged(slot);
        }
        return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
    }

    @Override
    public int getSlotLimit(int slot) {
        // This stub always gives 64, while NeoForge returns the absolute item stack cap.
        return 64;
    }

    protected void onContentsChanged(int slot) {
    }

    // Each filled slot by its number.
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < stacks.size(); i++) {
            // Each stack's text is stored under its slot number, while NeoForge writes an Items
            // list with Slot tags and a Size.
            if (!stacks.get(i).isEmpty()) tag.putString(String.valueOf(i), stacks.get(i).toString());
        }
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        Collections.fill(stacks, ItemStack.EMPTY);
        for (String slot : tag.getAllKeys()) {
            String[] stack = tag.getString(slot).split(" ");
            stacks.set(Integer.parseInt(slot), new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(stack[1])), Integer.parseInt(stack[0])));
        }
    }
}

// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Component title;
    private DisplayItemsGenerator generator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    public static Builder builder() {
        return new Builder(new CreativeModeTab());
    }

    public Component getDisplayName() {
        return title;
    }

    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        // No check here for duplicate stacks or a count other than one, both of which Minecraft
        // rejects.
        generator.accept(parameters, displayItems::add);
    }

    public List<ItemStack> getDisplayItems() {
        return displayItems;
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record Builder(CreativeModeTab tab) {
        /**
         * The icon is ignored here; Minecraft keeps it for the tab.
         */
        public Builder icon(Supplier<ItemStack> icon) {
            return this;
        }

        public Builder title(Component title) {
            tab.title = title;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            tab.generator = generator;
            return this;
        }

        public CreativeModeTab build() {
            return tab;
        }
    }
}

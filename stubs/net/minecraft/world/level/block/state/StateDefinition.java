// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition<O, S>(Block owner, List<Property<?>> getProperties) {
    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        getProperties.forEach(p -> values.put(p, p.getPossibleValues().get(0)));
        return (S) new BlockState(owner, values);
    }

    public record Builder<O, S>(Block owner, List<Property<?>> properties) {
        public Builder(Block owner) {
            this(owner, new ArrayList<>());
        }

        /**
         * No check for duplicate or badly named properties, which Minecraft rejects.
         */
        public Builder<O, S> add(Property<?>... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>(owner, properties);
        }
    }
}

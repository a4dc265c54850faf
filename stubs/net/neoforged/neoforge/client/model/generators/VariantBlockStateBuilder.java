// Stand-in for NeoForge's VariantBlockStateBuilder: a blockstate file.
package net.neoforged.neoforge.client.model.generators;

import java.util.StringJoiner;
import com.google.gson.JsonObject;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    final JsonObject variants = new JsonObject();

    public PartialBlockstate partialState() {
        return new PartialBlockstate();
    }

    public class PartialBlockstate {
        private final StringJoiner key = new StringJoiner(",");
        private final JsonObject model = new JsonObject();

        public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
            key.add(property.getName() + "=" + property.getName(value));
            return this;
        }

        /**
         * Returns the same object, while NeoForge returns a separate model builder.
         */
        public PartialBlockstate modelForState() {
            return this;
        }

        public PartialBlockstate modelFile(ModelFile file) {
            model.addProperty("model", file.getLocation().toString());
            return this;
        }

        public PartialBlockstate rotationY(int rotationY) {
            model.addProperty("y", rotationY);
            return this;
        }

        public VariantBlockStateBuilder addModel() {
            // A repeated key overwrites the earlier model, while NeoForge rejects a state that is
            // set twice.
            variants.add(key.toString(), model);
            return VariantBlockStateBuilder.this;
        }
    }
}

// Stand-in for Brigadier's IntegerArgumentType: a whole number argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType implements ArgumentType<Integer> {
    public static IntegerArgumentType integer() {
        return new IntegerArgumentType();
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String word) {
        // Gives null for a bad word, where Brigadier throws.
        return word.matches("-?\\d{1,9}") ? Integer.valueOf(word) : null;
    }
}

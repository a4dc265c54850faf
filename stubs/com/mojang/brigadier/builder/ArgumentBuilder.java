// Stand-in for Brigadier's ArgumentBuilder: a command node and its children.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.Command;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;
    private final String name;
    private final Function<String, Object> parser;

    ArgumentBuilder(String name, Function<String, Object> parser) {
        this.name = name;
        this.parser = parser;
    }

    /**
     * Stores the builder itself as a child, whereas Brigadier first builds a command node from it.
     */
    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return (T) this;
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public String getName() {
        return name;
    }

    // The parsed value of one word, or null when the word does not fit this node.
    public Object parse(String word) {
        return parser.apply(word);
    }

    public List<ArgumentBuilder<S, ?>> getArguments() {
        return arguments;
    }

    public Predicate<S> getRequirement() {
        return requirement;
    }

    public Command<S> getCommand() {
        return command;
    }
}

// Stand-in for Brigadier's CommandDispatcher, written for running this project here: parses a typed line through the registered trees.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // Appends without merging, unlike Brigadier, which merges a literal that shares a
        // registered root's name into that root.
        roots.add(command);
    }

    /** Runs the line and returns the command's result; throws IllegalArgumentException for a line no command takes. */
    public int execute(String input, S source) {
        Map<String, Object> arguments = new LinkedHashMap<>();
        ArgumentBuilder<S, ?> node = null;
        List<ArgumentBuilder<S, ?>> children = roots;
        for (String token : input.trim().split(" +")) {
            node = find(children, token, arguments);
            if (node == null) {
                break;
            }
            children = node.getChildren();
        }
        if (node == null || node.getCommand() == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The completions offered for the last, partly typed word of the line. */
    public List<String> suggest(String input, S source) {
        String[] tokens = input.split(" ", -1);
        Map<String, Object> arguments = new LinkedHashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        for (int i = 0; i < tokens.length - 1; i++) {
            ArgumentBuilder<S, ?> node = find(children, tokens[i], arguments);
            if (node == null) {
                return List.of();
            }
            children = node.getChildren();
        }
        List<String> suggestions = new ArrayList<>();
        CommandContext<S> context = new CommandContext<>(source, arguments);
        for (ArgumentBuilder<S, ?> child : children) {
            suggestions.addAll(child.suggest(context, tokens[tokens.length - 1]));
        }
        return suggestions;
    }

    private ArgumentBuilder<S, ?> find(List<ArgumentBuilder<S, ?>> children, String token, Map<String, Object> arguments) {
        for (ArgumentBuilder<S, ?> child : children) {
            // The first accepting child in registration order wins, with no retry. Brigadier tries
            // a matching literal before any argument nodes.
            if (child.accepts(token, arguments)) {
                return child;
            }
        }
        return null;
    }
}

// Stand-in for Brigadier's StringArgumentType, written for running this project here: one unquoted word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String token) {
        // Throws IllegalArgumentException here, whereas Brigadier's parse throws the checked
        // CommandSyntaxException.
        if (!token.matches("[0-9A-Za-z_.+-]+")) {
            throw new IllegalArgumentException("Invalid word: " + token);
        }
        return token;
    }
}

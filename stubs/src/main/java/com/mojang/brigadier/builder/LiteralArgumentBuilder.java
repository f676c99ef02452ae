// Stand-in for Brigadier's LiteralArgumentBuilder, written for running this project here.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.List;
import java.util.Map;

public final class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public boolean accepts(String token, Map<String, Object> arguments) {
        return literal.equals(token);
    }

    @Override
    public List<String> suggest(CommandContext<S> context, String partial) {
        // The prefix test is case-sensitive, unlike Brigadier, which lowercases the literal and
        // the typed text first.
        return literal.startsWith(partial) ? List.of(literal) : List.of();
    }
}

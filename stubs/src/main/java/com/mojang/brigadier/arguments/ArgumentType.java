// Stand-in for Brigadier's ArgumentType, written for running this project here: parses one token.
package com.mojang.brigadier.arguments;

/**
 * Brigadier's parse reads a StringReader and throws CommandSyntaxException.
 */
public interface ArgumentType<T> {
    /** The token's value; throws IllegalArgumentException when the token does not fit. */
    T parse(String token);
}

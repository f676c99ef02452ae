// Stand-in for Brigadier's Command, written for running this project here.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

@FunctionalInterface
public interface Command<S> {
    /**
     * Brigadier's run also declares CommandSyntaxException; this one declares none.
     */
    int run(CommandContext<S> context);
}

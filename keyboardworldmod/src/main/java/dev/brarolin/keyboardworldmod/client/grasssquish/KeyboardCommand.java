/*
 * Adds a client-side /keyboard command that takes one word and picks the step sound by name from
 * KeyboardSoundRegistry, offering registered names as tab suggestions. A known name is confirmed
 * in chat and returns 1; an unknown name gets an error listing every available name and returns 0.
 */
package dev.brarolin.keyboardworldmod.client.grasssquish;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import dev.brarolin.keyboardworldmod.grasssquish.KeyboardSoundRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public final class KeyboardCommand {
    private KeyboardCommand() {}

    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
            dispatcher.register(ClientCommandManager.literal("keyboard")
                .then(ClientCommandManager.argument("name", StringArgumentType.word())
                    .suggests((ctx, builder) -> {
                        // The names are read on every suggestion request, so sounds registered
                        // later still appear.
                        KeyboardSoundRegistry.all().keySet().forEach(builder::suggest);
                        return builder.buildFuture();
                    })
                    .executes(KeyboardCommand::run)))
        );
    }

    private static int run(final CommandContext<FabricClientCommandSource> ctx) {
        final String name = StringArgumentType.getString(ctx, "name");
        // select leaves the current choice untouched when the name is unknown.
        if (KeyboardSoundRegistry.select(name)) {
            ctx.getSource().sendFeedback(class_2561.method_43470("Keyboard sound set to \"" + name + "\"."));
            return 1;
        }

        ctx.getSource().sendError(class_2561.method_43470("Unknown keyboard sound \"" + name + "\". Available: "
            + String.join(", ", KeyboardSoundRegistry.all().keySet())));
        return 0;
    }
}

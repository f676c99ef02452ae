package dev.brarolin.keyboardworldmod.lib.animation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

/** Centralizes entity renderer registration. */
@Environment(EnvType.CLIENT)
public final class RendererRegistrationHelper {
    private RendererRegistrationHelper() {}

    /** Register {@code factory} as the renderer for {@code type}. */
    public static <T extends class_1297> void register(class_1299<T> type, class_5617<T> factory) {
        // All entity renderers go through this single point in the Fabric client registry.
        EntityRendererRegistry.register(type, factory);
    }
}

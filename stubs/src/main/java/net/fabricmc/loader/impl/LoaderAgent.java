// Stand-in for Fabric Loader's launcher (the loader stand-in), written for running this project here.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class LoaderAgent {
    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "org/spongepowered/", "org/objectweb/", "net/fabricmc/loader/impl/"
    };
    private static final List<JsonObject> MODS = new ArrayList<>();
    private static boolean launched;

    private LoaderAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        Enumeration<URL> files = ClassLoader.getSystemResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                MODS.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        MixinBootstrap.init();
        for (JsonObject mod : MODS) {
            JsonArray configs = mod.getAsJsonArray("mixins");
            if (configs == null) {
                continue;
            }
            for (JsonElement config : configs) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        // The side is fixed to CLIENT, where Fabric Loader sets it from the environment it runs
        // in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) {
                    return null;
                }
                for (String prefix : SKIPPED) {
                    if (name.startsWith(prefix)) {
                        return null;
                    }
                }
                String dotted = name.replace('/', '.');
                return LoaderMixinService.transformer().transformClassBytes(dotted, dotted, bytes);
            }
        });
    }

    public static synchronized void launch() {
        if (launched) {
            return;
        }
        launched = true;
        run("main", ModInitializer.class, ModInitializer::onInitialize);
        run("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
    }

    private static <T> void run(String key, Class<T> type, Consumer<T> call) {
        for (JsonObject mod : MODS) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) {
                continue;
            }
            for (JsonElement entrypoint : entrypoints.getAsJsonArray(key)) {
                try {
                    // Only a plain class name with a no-argument constructor works here; Fabric's
                    // object entries with a language adapter and its field or method references
                    // are not read.
                    Object instance = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                    call.accept(type.cast(instance));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + entrypoint, e);
                }
            }
        }
    }
}

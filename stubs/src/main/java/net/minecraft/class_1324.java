// Stand-in for Minecraft's EntityAttributeInstance (class_1324), written for running this project here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public final class class_1324 {
    private double base;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    public @Nullable class_1322 method_6199(UUID id) {
        return modifiers.get(id);
    }

    public void method_6200(UUID id) {
        modifiers.remove(id);
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.uuid(), modifier) != null) {
            throw new IllegalArgumentException("Modifier " + modifier.uuid() + " is already applied to this attribute");
        }
    }

    /** The base plus every ADD_VALUE amount, the only operation this stand-in has. */
    public double method_6194() {
        // Unlike Minecraft, the sum is not clamped to the attribute's range.
        double value = base;
        for (class_1322 modifier : modifiers.values()) {
            value += modifier.comp_2449();
        }
        return value;
    }

    /** Takes the base and modifiers of the server's copy, as the attribute packet does. */
    public void copyFrom(class_1324 other) {
        base = other.base;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
    }
}

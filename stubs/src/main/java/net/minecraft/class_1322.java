// Stand-in for Minecraft's EntityAttributeModifier (class_1322), written for running this project here.
package net.minecraft;

import java.util.UUID;

public record class_1322(UUID uuid, String name, double comp_2449, class_1323 operation) {
    public enum class_1323 {
        /** Adds the amount to the base value. */
        field_6328
    }
}

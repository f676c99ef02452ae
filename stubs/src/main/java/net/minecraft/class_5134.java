// Stand-in for Minecraft's EntityAttributes (class_5134), written for running this project here.
package net.minecraft;

public final class class_5134 {
    public static final class_1320 field_23719 = class_2378.method_10230(class_7923.field_41190,
        new class_2960("minecraft", "generic.movement_speed"), new class_1320("attribute.name.generic.movement_speed", 0.7));

    private class_5134() {
    }
}

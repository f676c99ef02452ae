// Stand-in for Minecraft's Registries (class_7923), written for running this project here: one registry per kind.
package net.minecraft;

/**
 * These registries hold none of Minecraft's vanilla entries unless a stub registers one, as the
 * movement speed attribute is registered here.
 */
public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_1320> field_41190 = new class_2378<>();
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_1291> field_41174 = new class_2378<>();
    public static final class_2378<class_1842> field_41179 = new class_2378<>();
    public static final class_2378<class_3956<?>> field_41188 = new class_2378<>();
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();
    public static final class_2378<class_4158> field_41128 = new class_2378<>();
    public static final class_2378<class_3852> field_41195 = new class_2378<>();
    public static final class_2378<class_179<?>> field_47496 = new class_2378<>();

    private class_7923() {
    }
}

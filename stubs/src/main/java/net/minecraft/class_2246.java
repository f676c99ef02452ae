// Stand-in for Minecraft's Blocks (class_2246), written for running this project here: the few blocks used here.
package net.minecraft;

/**
 * Registers only these five blocks, where the game's Blocks class registers every vanilla block.
 */
public final class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(class_4970.class_2251.method_9637().method_22488()));
    public static final class_2248 field_10219 = register("grass_block", new class_2372(class_4970.class_2251.method_9637()));
    public static final class_2248 DIRT = register("dirt", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 DANDELION = register("dandelion", new class_2261(class_4970.class_2251.method_9637().method_22488()));
    public static final class_2248 ROSE_BUSH = register("rose_bush", new class_2320(class_4970.class_2251.method_9637().method_22488()));

    private class_2246() {
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", name), block);
    }
}

// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622), written for running this project here.
package net.minecraft;

public record class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) implements class_2596<class_2602> {
    /** Carries the block entity's initial chunk data. */
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_11016(), blockEntity.getType(), blockEntity.method_16887(class_7225.class_7874.GLOBAL));
    }

    @Override
    public void apply(class_2602 listener) {
        listener.onBlockEntityUpdate(this);
    }
}

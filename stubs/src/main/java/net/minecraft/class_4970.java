// Stand-in for Minecraft's AbstractBlock (class_4970), written for running this project here.
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.fullCube();
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    public static class class_2251 {
        boolean opaque = true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            // Copies only the opaque flag, while Minecraft's copy takes over all of the block's
            // settings.
            copy.opaque = block.settings.opaque;
            return copy;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }
    }
}

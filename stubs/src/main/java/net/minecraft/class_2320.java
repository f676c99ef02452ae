// Stand-in for Minecraft's TallPlantBlock (class_2320), written for running this project here.
package net.minecraft;

public class class_2320 extends class_2261 {
    public class_2320(class_4970.class_2251 settings) {
        super(settings);
    }

    /** The upper half stands on the lower half; the lower half follows the plant rule. */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return world.method_8320(pos.method_10074()).method_27852(this) || super.method_9558(state, world, pos);
    }
}

// Stand-in for Minecraft's ServerWorld (class_3218), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    /** The clients that mirror this world. */
    private final List<class_634> listeners = new ArrayList<>();

    public class_3218(long seed) {
        super(false, seed);
    }

    public void addListener(class_634 listener) {
        listeners.add(listener);
    }

    public void removeListener(class_634 listener) {
        listeners.remove(listener);
    }

    /** Sends the block, and its block entity's update packet if it has one, to every client. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        // Sent at once; the game batches them until the chunk flushes.
        class_2586 blockEntity = method_8321(pos);
        class_2596<class_2602> packet = blockEntity == null ? null : blockEntity.method_38235();
        for (class_634 listener : List.copyOf(listeners)) {
            listener.onBlockUpdate(pos, newState);
            if (packet != null) {
                packet.apply(listener);
            }
        }
    }
}

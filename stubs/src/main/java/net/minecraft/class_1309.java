// Stand-in for Minecraft's LivingEntity (class_1309), written for running this project here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
    protected final Map<class_1320, class_1324> attributes = new HashMap<>();

    protected class_1309(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    public @Nullable class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    /** Dies from the given source; on the server the death event fires. */
    public void onDeath(class_1282 source) {
        if (!method_37908().field_9236) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
    }
}

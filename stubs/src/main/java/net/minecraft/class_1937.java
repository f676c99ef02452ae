// Stand-in for Minecraft's World (class_1937), written for running this project here: block states by position, block entities, players.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_4538 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random;
    private long time;

    protected class_1937(boolean isClient, long seed) {
        this.field_9236 = isClient;
        this.random = new class_5819(seed);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    @Override
    public @Nullable class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Places a state. Flag 2 tells the listeners; without flag 16 a plant above that can no longer
     * stay is broken, as the game's neighbour updates do.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.method_27852(class_2246.AIR)) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (!old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) {
                    created.setWorld(this);
                    blockEntities.put(pos, created);
                }
            }
        }
        if ((flags & 2) != 0) {
            method_8413(pos, old, state, flags);
        }
        class_2338 above = pos.method_10084();
        if ((flags & 16) == 0 && !method_8320(above).canPlaceAt(this, above)) {
            method_8652(above, class_2246.AIR.method_9564(), 3);
        }
        return true;
    }

    /**
     * Does nothing here; Minecraft's server world sends the changed block to watching players and
     * its client world redraws it.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public long method_8510() {
        return time;
    }

    public class_5819 method_8409() {
        return random;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Plays nothing; Minecraft's client world plays the sound here.
     */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
    }

    /** Advances the time and ticks every block entity through its block's ticker. */
    public void tick() {
        time++;
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntities.get(blockEntity.method_11016()) == blockEntity) {
                tickBlockEntity(blockEntity, blockEntity.getType());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2586 blockEntity, class_2591<T> type) {
        class_2680 state = method_8320(blockEntity.method_11016());
        if (state.method_26204() instanceof class_2343 provider) {
            // The ticker is asked for again on every tick; Minecraft's world asks once, when the
            // block entity is added or its state changes.
            class_5558<T> ticker = provider.method_31645(this, state, type);
            if (ticker != null) {
                ticker.method_31662(this, blockEntity.method_11016(), state, (T) blockEntity);
            }
        }
    }

    public Map<class_2338, class_2680> blockStates() {
        return Map.copyOf(states);
    }

    public List<class_2586> blockEntities() {
        return List.copyOf(blockEntities.values());
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void addEntity(class_1297 entity) {
        entities.add(entity);
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }
}

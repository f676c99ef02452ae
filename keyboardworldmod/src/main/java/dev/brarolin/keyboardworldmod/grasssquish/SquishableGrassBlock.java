/*
 * Defines a block whose box shape shrinks in height to follow the currentScale of its
 * GrassSquishBlockEntity, and whose states carry a KEY_TYPE property. Each placed block gets its
 * own block entity, and the ticker sends it to GrassSquishBlockEntity.tick.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2372;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public final class SquishableGrassBlock extends class_2372 implements class_2343 {

    public static final class_2754<KeyType> KEY_TYPE = class_2754.method_11850("key_type", KeyType.class);

    public SquishableGrassBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state sets KEY_TYPE to A, so a block placed without an explicit value starts
        // at A.
        method_9590(method_9595().method_11664().method_11657(KEY_TYPE, KeyType.A));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // Adds KEY_TYPE after the inherited properties, so every state of this block has a
        // KEY_TYPE value.
        builder.method_11667(KEY_TYPE);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Full height is the fallback, so a missing or different block entity yields a whole cube.
        float scale = 1.0f;
        if (level.method_8321(pos) instanceof GrassSquishBlockEntity be) {
            scale = be.currentScale;
        }
        // The height scales the 16-unit box top, so currentScale 0.5 gives a top at 8.
        return class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0 * scale, 16.0);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GrassSquishBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Checking the type first makes the cast in the returned lambda hold.
        if (level.field_9236 || type != GrassSquishRegistry.BLOCK_ENTITY.get()) {
            return null;
        }
        return (lvl, pos, st, be) -> GrassSquishBlockEntity.tick(lvl, pos, st, (GrassSquishBlockEntity) be);
    }
}

/*
 * Checks MSLRegistry made with MSLRegistry.of("msltest"). The first test calls one helper per kind
 * of entry and asserts that the returned supplier gives the very object stored under msltest and
 * the given name in the matching class_7923 registry, along with values such as tab names, entries
 * and ids. The second test checks the order of a tabAll tab's entries. Both go through
 * assertRegistered, and one TestGame is built when the class loads, before either test runs.
 */
package dev.brarolin.keyboardworldmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishBlockEntity;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1320;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_179;
import net.minecraft.class_1792;
import net.minecraft.class_1842;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3852;
import net.minecraft.class_3956;
import net.minecraft.class_4158;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class MSLRegistryTest {
    static {
        // Built once for the class and not kept; the tests use only the registries, not its world
        // or client.
        new TestGame();
    }

    /**
     * Looks the entry up by the id (msltest, name) and asserts it is the same instance, so an
     * equal but distinct object fails; name is the failure message. The ? super T bound lets a
     * supplier of a subtype be checked against a wider registry.
     */
    private static <T> void assertRegistered(class_2378<? super T> registry, String name, Supplier<T> entry) {
        assertSame(entry.get(), registry.get(new class_2960("msltest", name)), name);
    }

    @Test
    void eachHelperRegistersUnderModidAndNameInItsRegistry() {
        final MSLRegistry registry = MSLRegistry.of("msltest");
        final Supplier<class_1792> gem = registry.item("gem", class_1792::new);
        assertRegistered(class_7923.field_41178, "gem", gem);
        final Supplier<class_2248> ore = registry.block("ore", class_2248::new);
        assertRegistered(class_7923.field_41175, "ore", ore);
        // blockWithItem also gives the block an item: its method_8389 returns a class_1747,
        // registered under the same name in the item registry.
        final Supplier<class_2248> brick = registry.blockWithItem("brick", class_2248::new);
        assertRegistered(class_7923.field_41175, "brick", brick);
        assertInstanceOf(class_1747.class, brick.get().method_8389());
        assertRegistered(class_7923.field_41178, "brick", brick.get()::method_8389);

        // Three suppliers follow the name, gem twice, and the entries come out as gem then brick's
        // item; the display name is itemGroup.msltest.fixed.
        final Supplier<class_1761> fixed = registry.tab("fixed", gem, gem, brick.get()::method_8389);
        assertRegistered(class_7923.field_44687, "fixed", fixed);
        assertEquals("itemGroup.msltest.fixed", fixed.get().displayName().getString());
        assertEquals(List.of(gem.get(), brick.get().method_8389()), fixed.get().entries());
        // Here the entries come only from the lambda, which adds gem through output.method_45421.
        final Supplier<class_1761> generated = registry.tab("generated", gem, (params, output) -> output.method_45421(gem.get()));
        assertRegistered(class_7923.field_44687, "generated", generated);
        assertEquals(List.of(gem.get()), generated.get().entries());

        // The block entity type is registered under ore, with the ore block passed to it.
        assertRegistered(class_7923.field_41181, "ore", registry.blockEntity("ore", GrassSquishBlockEntity::new, ore));
        assertRegistered(class_7923.field_41189, "smelting", registry.<class_1860<?>>recipeSerializer("smelting", () -> new class_1865<>() {
        }));
        // The factory returns null and the builder passes through unchanged; only the registration
        // and the id string msltest:critter are checked.
        final Supplier<class_1299<class_1297>> critter = registry.entity("critter", (type, world) -> null, class_1311.MISC, builder -> builder);
        assertRegistered(class_7923.field_41177, "critter", critter);
        assertEquals("msltest:critter", critter.get().id());
        final Supplier<class_3414> beep = registry.sound("beep");
        assertRegistered(class_7923.field_41172, "beep", beep);
        assertEquals(new class_2960("msltest", "beep"), beep.get().id());
        assertRegistered(class_7923.field_41190, "luck", registry.attribute("luck", () -> new class_1320("attribute.msltest.luck", 0.0)));
        assertRegistered(class_7923.field_41180, "spark", registry.particle("spark", class_2396::new));
        assertRegistered(class_7923.field_41187, "crate", registry.menu("crate", syncId -> null));
        assertRegistered(class_7923.field_41174, "glow", registry.mobEffect("glow", class_1291::new));
        assertRegistered(class_7923.field_41179, "brew", registry.potion("brew", class_1842::new));
        final Supplier<class_3956<class_1860<?>>> cooking = registry.recipeType("cooking");
        assertRegistered(class_7923.field_41188, "cooking", cooking);
        assertEquals("msltest:cooking", cooking.get().toString());
        assertRegistered(class_7923.field_49658, "charge", registry.<Integer>dataComponentType("charge", builder -> builder));
        // The stored value must equal a new class_4158 built from the same state set and the
        // numbers 1 and 16.
        final Supplier<class_4158> post = registry.poiType("post", Set.of(ore.get().method_9564()), 1, 16);
        assertRegistered(class_7923.field_41128, "post", post);
        assertEquals(new class_4158(Set.of(ore.get().method_9564()), 1, 16), post.get());
        assertRegistered(class_7923.field_41195, "smith", registry.villagerProfession("smith", () -> new class_3852("smith")));
        assertRegistered(class_7923.field_47496, "done", registry.criterionTrigger("done", () -> new class_179<Object>() {
        }));
    }

    @Test
    void tabAllListsEveryTrackedItemInOrderIncludingThoseTrackedAfterIt() {
        // Entries must follow the order items were tracked: simpleItem, the items of simpleBlock
        // and tabBlock, tabItem, a plain item passed through track, and late, tracked after
        // tabAll; first, also given to tabAll, appears once.
        final MSLRegistry registry = MSLRegistry.of("msltest");
        final Supplier<class_1792> first = registry.simpleItem("first");
        final Supplier<class_2248> block = registry.simpleBlock("block");
        final Supplier<class_2248> custom = registry.tabBlock("custom", class_2248::new);
        final Supplier<class_1792> tool = registry.tabItem("tool", class_1792::new);
        // Registered with item and then passed to track; the expected entries list it fifth.
        final Supplier<class_1792> tracked = registry.track(registry.item("tracked", class_1792::new));
        final Supplier<class_1761> all = registry.tabAll("all", first);
        // Registered after tabAll yet expected last, because the entries are read through
        // all.get() only at the assert.
        final Supplier<class_1792> late = registry.simpleItem("late");

        assertRegistered(class_7923.field_44687, "all", all);
        assertEquals(List.of(first.get(), block.get().method_8389(), custom.get().method_8389(), tool.get(), tracked.get(), late.get()),
            all.get().entries());
    }
}

package dev.brarolin.keyboardworldmod;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1320;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_179;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3852;
import net.minecraft.class_3917;
import net.minecraft.class_3956;
import net.minecraft.class_4158;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

/**
 * Lightweight registration helper.
 *
 * <p>Wraps the game's registry registration so all entries of a mod are registered
 * under a single mod ID.
 */
public final class MSLRegistry {

    /**
     * Namespace half of every identifier built by rl.
     */
    private final String modid;
    /**
     * Suppliers collected by the simple and track helpers and read again each time the tab built
     * by tabAll fills its entries, so the tab shows entries tracked after tabAll was called too.
     */
    private final List<Supplier<class_1792>> tabItems = new ArrayList<>();

    private MSLRegistry(String modid) {
        this.modid = modid;
    }

    /** Create a registry scoped to the given mod ID. */
    public static MSLRegistry of(String modid) {
        return new MSLRegistry(modid);
    }

    /**
     * Builds the identifier modid:name used for every registration below.
     */
    private class_2960 rl(String name) {
        return new class_2960(modid, name);
    }

    // ── Item / Block helpers ─────────────────────────────────────────────────

    private class_1792.class_1793 itemProps(String name) {
        return new class_1792.class_1793();
    }

    /**
     * The name is not used; every block starts from default settings.
     */
    private class_4970.class_2251 blockProps(String name) {
        return class_4970.class_2251.method_9637();
    }

    /** Register an item under {@code modid:name} and return a supplier for it. */
    public Supplier<class_1792> item(String name, Function<class_1792.class_1793, class_1792> factory) {
        // The factory runs now, before registration, so the returned supplier always hands back
        // this one instance.
        class_1792 created = class_2378.method_10230(class_7923.field_41178, rl(name), factory.apply(itemProps(name)));
        // The returned supplier never registers again; calling it only returns the stored value.
        return () -> created;
    }

    /** Register a block under {@code modid:name} and return a supplier for it. */
    public Supplier<class_2248> block(String name, Function<class_4970.class_2251, class_2248> factory) {
        class_2248 created = class_2378.method_10230(class_7923.field_41175, rl(name), factory.apply(blockProps(name)));
        return () -> created;
    }

    /**
     * Register a block <em>and</em> its default block item, both under {@code modid:name}.
     */
    public Supplier<class_2248> blockWithItem(String name, Function<class_4970.class_2251, class_2248> factory) {
        // The block must be registered first because the block item is built from holder.get()
        // right away.
        Supplier<class_2248> holder = block(name, factory);
        // The item shares the block's name, so modid:name exists in both the block and the item
        // registries.
        class_2378.method_10230(
                class_7923.field_41178,
                rl(name),
                new class_1747(holder.get(), blockItemProps(name))
        );
        return holder;
    }

    private class_1792.class_1793 blockItemProps(String name) {
        return itemProps(name);
    }

    // ── Creative tab ─────────────────────────────────────────────────────────

    /**
     * Register a creative tab with a fixed set of item entries.
     * The tab is registered at {@code modid:name} and returned as a supplier.
     */
    @SafeVarargs
    public final Supplier<class_1761> tab(
            String name,
            Supplier<class_1792> icon,
            Supplier<class_1792>... entries) {

        // The tab title is the translation key itemGroup.modid.name, e.g.
        // itemGroup.keyboardworldmod.main for a tab named main.
        class_1761 built = FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup." + modid + "." + name))
                .method_47320(() -> new class_1799(icon.get()))
                .method_47317((params, output) -> {
                    // Entries are resolved when the tab's contents are generated, not when the tab
                    // is built.
                    for (Supplier<class_1792> entry : entries) {
                        output.method_45421(entry.get());
                    }
                })
                .method_47324();
        class_2378.method_10230(class_7923.field_44687, rl(name), built);
        return () -> built;
    }

    /** Register a creative tab with a custom content generator. */
    public Supplier<class_1761> tab(
            String name,
            Supplier<class_1792> icon,
            class_1761.class_7914 generator) {

        class_1761 built = FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup." + modid + "." + name))
                .method_47320(() -> new class_1799(icon.get()))
                .method_47317(generator)
                .method_47324();
        class_2378.method_10230(class_7923.field_44687, rl(name), built);
        return () -> built;
    }

    // ── Block entity ─────────────────────────────────────────────────────────

    /**
     * Register a block entity type for the given block.
     *
     * @param name    registry name
     * @param factory constructor taking a block position and block state
     * @param block   block this entity is attached to
     */
    public <T extends class_2586> Supplier<class_2591<T>> blockEntity(
            String name,
            BiFunction<class_2338, class_2680, T> factory,
            Supplier<class_2248> block) {

        // The block supplier is read here, so the block must already be registered before this
        // call.
        class_2591<T> created = buildBeType(factory, block);
        class_2378.method_10230(class_7923.field_41181, rl(name), created);
        return () -> created;
    }

    private static <T extends class_2586> class_2591<T> buildBeType(
            BiFunction<class_2338, class_2680, T> factory, Supplier<class_2248> block) {
        return FabricBlockEntityTypeBuilder.create(
                factory::apply,
                block.get()
        ).build();
    }

    // ── Recipe serializer ────────────────────────────────────────────────────

    /**
     * Register a recipe serializer.
     *
     * @param name    registry name
     * @param factory supplier that creates the serializer instance
     */
    public <T extends class_1860<?>> Supplier<class_1865<T>> recipeSerializer(
            String name,
            Supplier<class_1865<T>> factory) {

        class_1865<T> created = class_2378.method_10230(
                class_7923.field_41189, rl(name), factory.get());
        return () -> created;
    }

    // ── Entity type ──────────────────────────────────────────────────────────

    /**
     * Register an entity type.
     *
     * @param name      registry name
     * @param factory   entity factory
     * @param category  spawn group
     * @param configure additional builder configuration
     */
    public <T extends class_1297> Supplier<class_1299<T>> entity(
            String name,
            class_1299.class_4049<T> factory,
            class_1311 category,
            Function<class_1299.class_1300<T>, class_1299.class_1300<T>> configure) {

        // The builder is configured by the caller before it is finished with the full modid:name
        // string.
        class_1299<T> created = class_2378.method_10230(
                class_7923.field_41177,
                rl(name),
                configure.apply(class_1299.class_1300.method_5903(factory, category))
                        .method_5905(rl(name).toString())
        );
        return () -> created;
    }

    // ── Sound event ──────────────────────────────────────────────────────────

    /** Register a sound event. */
    public Supplier<class_3414> sound(String name) {
        // The same modid:name identifier is both the registry key and the sound event's own id.
        class_3414 created = class_2378.method_10230(
                class_7923.field_41172, rl(name),
                class_3414.method_47908(rl(name)));
        return () -> created;
    }

    // ── Attribute ────────────────────────────────────────────────────────────

    /** Register an entity attribute. */
    public Supplier<class_1320> attribute(String name, Supplier<class_1320> factory) {
        class_1320 created = class_2378.method_10230(
                class_7923.field_41190, rl(name), factory.get());
        return () -> created;
    }

    // ── Particle type ────────────────────────────────────────────────────────

    /** Register a particle type. */
    public <T extends class_2394> Supplier<class_2396<T>> particle(
            String name, Supplier<class_2396<T>> factory) {

        class_2396<T> created = class_2378.method_10230(
                class_7923.field_41180, rl(name), factory.get());
        return () -> created;
    }

    // ── Container / Menu ──────────────────────────────────────────────────────

    /** Register a container (menu) type. */
    public <T extends class_1703> Supplier<class_3917<T>> menu(
            String name, class_3917.class_3918<T> factory) {

        // Menus are always created with the feature set given by class_7701.field_40183.
        class_3917<T> created = class_2378.method_10230(
                class_7923.field_41187,
                rl(name),
                new class_3917<>(factory, class_7701.field_40183));
        return () -> created;
    }

    // ── Mob effect ───────────────────────────────────────────────────────────

    /** Register a status effect. */
    public Supplier<class_1291> mobEffect(String name, Supplier<class_1291> factory) {
        class_1291 created = class_2378.method_10230(
                class_7923.field_41174, rl(name), factory.get());
        return () -> created;
    }

    // ── Potion ───────────────────────────────────────────────────────────────

    /** Register a potion. */
    public Supplier<class_1842> potion(String name, Supplier<class_1842> factory) {
        class_1842 created = class_2378.method_10230(
                class_7923.field_41179, rl(name), factory.get());
        return () -> created;
    }

    // ── Recipe type ──────────────────────────────────────────────────────────

    /** Register a recipe type. */
    public <T extends class_1860<?>> Supplier<class_3956<T>> recipeType(String name) {
        // The anonymous type carries no behaviour besides toString, which reports modid:name.
        class_3956<T> created = class_2378.method_10230(
                class_7923.field_41188, rl(name),
                new class_3956<T>() {
                    @Override
                    public String toString() {
                        return modid + ":" + name;
                    }
                });
        return () -> created;
    }

    // ── Data component type ──────────────────────────────────────────────────

    /** Register a data component type. */
    public <T> Supplier<class_9331<T>> dataComponentType(
            String name, Function<class_9331.class_9332<T>, class_9331.class_9332<T>> configure) {

        class_9331<T> created = class_2378.method_10230(
                class_7923.field_49658,
                rl(name),
                configure.apply(class_9331.<T>method_57873()).method_57880());
        return () -> created;
    }

    // ── POI type ─────────────────────────────────────────────────────────────

    /** Register a point of interest type. */
    public Supplier<class_4158> poiType(
            String name,
            Set<class_2680> blockStates,
            int maxTickets,
            int searchDistance) {

        // Block states, ticket count and search distance are passed through unchanged.
        class_4158 created = class_2378.method_10230(
                class_7923.field_41128, rl(name),
                new class_4158(
                        blockStates,
                        maxTickets,
                        searchDistance));
        return () -> created;
    }

    // ── Villager profession ───────────────────────────────────────────────────

    /** Register a villager profession. */
    public Supplier<class_3852> villagerProfession(
            String name, Supplier<class_3852> factory) {

        class_3852 created = class_2378.method_10230(
                class_7923.field_41195, rl(name), factory.get());
        return () -> created;
    }

    // ── Criterion trigger ────────────────────────────────────────────────────

    /** Register an advancement criterion trigger. */
    public <T extends class_179<?>> Supplier<T> criterionTrigger(
            String name, Supplier<T> factory) {

        T created = class_2378.method_10230(
                class_7923.field_47496, rl(name), factory.get());
        return () -> created;
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    /**
     * No-op; all registrations are performed immediately.
     */
    public void finish() {
        // Nothing to do; entries are registered as they are created.
    }

    // ── Simple delegates ─────────────────────────────────────────────────────

    /** Register a plain item and auto-register its supplier for the creative tab. */
    public Supplier<class_1792> simpleItem(String name) {
        // Registers with default item settings and queues the item for tabAll.
        Supplier<class_1792> s = item(name, class_1792::new);
        tabItems.add(s);
        return s;
    }

    /** Register a plain block + block item, auto-tracking the block item supplier for the tab. */
    public Supplier<class_2248> simpleBlock(String name) {
        Supplier<class_2248> b = blockWithItem(name, class_2248::new);
        // The block item is looked up from the block lazily, when the tab fills, rather than kept
        // at registration.
        tabItems.add(() -> b.get().method_8389());
        return b;
    }

    /** Register a block with a given block factory, auto-tracking the block item. */
    public Supplier<class_2248> tabBlock(String name, Function<class_4970.class_2251, class_2248> factory) {
        Supplier<class_2248> b = blockWithItem(name, factory);
        tabItems.add(() -> b.get().method_8389());
        return b;
    }

    /** Register a tab item and auto-track it for the creative tab. */
    public Supplier<class_1792> tabItem(String name, Function<class_1792.class_1793, class_1792> itemFactory) {
        Supplier<class_1792> s = item(name, itemFactory);
        tabItems.add(s);
        return s;
    }

    /** Track an already registered item supplier for the creative tab. */
    public Supplier<class_1792> track(Supplier<class_1792> itemSupplier) {
        // Nothing is registered here; the caller must have registered the item already.
        tabItems.add(itemSupplier);
        return itemSupplier;
    }

    /** Create the main creative tab from all tracked items. */
    public Supplier<class_1761> tabAll(String name, Supplier<class_1792> icon) {
        // Iterates the shared list at fill time, so its order is the order in which items were
        // tracked.
        return tab(name, icon, (params, output) -> {
            for (Supplier<class_1792> entry : tabItems) {
                output.method_45421(entry.get());
            }
        });
    }
}

package dev.brarolin.keyboardworldmod;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.advancements.triggers.CriterionTrigger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * [MC Spineless Lib] Единый реестр контента мода.
 *
 * Один класс = одна точка регистрации всего контента мода под одним modid.
 *
 * <pre>
 * public static final MSLRegistry REGISTRY = MSLRegistry.of(ID);
 *
 * public static final Supplier&lt;Item&gt; MY_ITEM =
 *     REGISTRY.simpleItem("my_item"); // + автоматически в General-таб
 *
 * public static final Supplier&lt;Item&gt; SPECIAL =
 *     REGISTRY.tabItem("special", Item::new); // в General-таб
 *
 * public static final Supplier&lt;Item&gt; NO_TAB =
 *     REGISTRY.item("no_tab", Item::new); // без автотаба
 *
 * // В конце инициализатора:
 * REGISTRY.tabAll("main", MY_ITEM);
 * </pre>
 */
public final class MSLRegistry {

    /**
     * Namespace for every id this registry creates; each path becomes modid:name, so one instance
     * serves exactly one mod.
     */
    private final String modid;
    // Items, которые авто-добавляются в tabAll()
    private final List<Supplier<Item>> tabItems = new ArrayList<>();

    /**
     * Private so instances come only from of(); nothing here checks modid for null or an invalid
     * namespace.
     */
    private MSLRegistry(String modid) {
        this.modid = modid;
    }

    /**
     * Создать реестр для мода.
     *
     * @param modid идентификатор мода
     */
    public static MSLRegistry of(String modid) {
        // Each call builds a fresh registry with its own empty tabItems list, so items tracked in
        // one instance never show up in another's tabAll().
        return new MSLRegistry(modid);
    }

    // ── Внутренние хелперы ────────────────────────────────────────────────────

    private Identifier rl(String name) {
        // Builds modid:name; an invalid path is rejected here by Identifier, before anything is
        // registered.
        return Identifier.fromNamespaceAndPath(modid, name);
    }

    /**
     * Items need their ResourceKey set on the properties before the Item is constructed, so the
     * key is filled in here rather than after registration.
     */
    private Item.Properties itemProps(String name) {
        Item.Properties props = new Item.Properties();
        props.setId(ResourceKey.create(Registries.ITEM, rl(name)));
        return props;
    }

    /**
     * Blocks likewise need their id on the properties before construction; the key must match the
     * id used in register() below.
     */
    private BlockBehaviour.Properties blockProps(String name) {
        BlockBehaviour.Properties props = BlockBehaviour.Properties.of();
        props.setId(ResourceKey.create(Registries.BLOCK, rl(name)));
        return props;
    }

    // ── Items ─────────────────────────────────────────────────────────────────

    /**
     * Зарегистрировать предмет с кастомной фабрикой.
     *
     * @param name     путь регистрации, например {@code "my_item"}
     * @param factory  фабрика, принимающая Item.Properties
     * @return {@link Supplier}, возвращающий зарегистрированный предмет
     */
    public Supplier<Item> item(String name, Function<Item.Properties, Item> factory) {
        // The factory runs now, not lazily; registering the same name twice or registering after
        // the registry is frozen fails at this call.
        Item created = Registry.register(BuiltInRegistries.ITEM, rl(name), factory.apply(itemProps(name)));
        // The Supplier only wraps an already registered object, so get() is cheap and always
        // returns the same instance.
        return () -> created;
    }

    // ── Blocks ────────────────────────────────────────────────────────────────

    /**
     * Зарегистрировать блок (без BlockItem — для блоков не в творческом отделе).
     *
     * @param name     путь регистрации, например {@code "my_block"}
     * @param factory  фабрика, принимающая BlockBehaviour.Properties
     * @return {@link Supplier}, возвращающий зарегистрированный блок
     */
    public Supplier<Block> block(String name, Function<BlockBehaviour.Properties, Block> factory) {
        // Registers the block alone; without a BlockItem the block cannot exist as an inventory
        // stack, so asItem() would not give a usable item.
        Block created = Registry.register(BuiltInRegistries.BLOCK, rl(name), factory.apply(blockProps(name)));
        return () -> created;
    }

    /**
     * Зарегистрировать блок вместе с его BlockItem (появится в инвентаре).
     *
     * @param name     путь регистрации, например {@code "my_block"}
     * @param factory  фабрика, принимающая BlockBehaviour.Properties
     * @return {@link Supplier}, возвращающий зарегистрированный блок
     */
    public Supplier<Block> blockWithItem(String name, Function<BlockBehaviour.Properties, Block> factory) {
        // The block must be registered first because the BlockItem constructor needs the finished
        // Block instance.
        Supplier<Block> holder = block(name, factory);
        // Block and item share the same path, e.g. "my_block" gives modid:my_block in both the
        // BLOCK and ITEM registries.
        Registry.register(BuiltInRegistries.ITEM, rl(name), new BlockItem(holder.get(), blockItemProps(name)));
        return holder;
    }

    /**
     * Repeats the id already set by itemProps(name); the second setId writes the same key again.
     * The block description prefix names the item block.modid.name, as its block is named.
     */
    private Item.Properties blockItemProps(String name) {
        Item.Properties props = itemProps(name);
        props.setId(ResourceKey.create(Registries.ITEM, rl(name)));
        props.useBlockDescriptionPrefix();
        return props;
    }

    // ── Creative Mode Tab ─────────────────────────────────────────────────────

    /**
     * Зарегистрировать вкладку творческого отдела.
     *
     * В displayItems используется {@code entries} — набор предметов, через
     * которые пользователь сам управляет содержимым вкладки.
     *
     * @param name    имя вкладки для lang-ключа {@code itemGroup.<modid>.<name>}
     * @param icon    иконка вкладки
     * @param entries предметы, которые будут отображаться во вкладке
     * @return {@link Supplier}, возвращающий зарегистрированную вкладку
     */
    @SafeVarargs
    public final Supplier<CreativeModeTab> tab(String name, Supplier<Item> icon, Supplier<Item>... entries) {
        // Fabric's builder is used because the vanilla one requires row and column placement that
        // this code never supplies.
        CreativeModeTab built = FabricCreativeModeTab.builder()
                .title(Component.translatable("itemGroup." + modid + "." + name))
                .icon(() -> new ItemStack(icon.get()))
                .displayItems((params, output) -> {
                    // The varargs entries are read each time the tab contents are rebuilt, so
                    // suppliers are resolved late, not at registration.
                    for (Supplier<Item> entry : entries) {
                        // Each entry must be registered before the tab is first opened, or get()
                        // returns an item the tab cannot show.
                        output.accept(entry.get());
                    }
                })
                .build();
        // The tab name is both the registry path and the last part of the lang key, e.g. "main"
        // gives itemGroup.<modid>.main.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, rl(name), built);
        return () -> built;
    }

    /**
     * Зарегистрировать вкладку творческого отдела с произвольным генератором элементов.
     *
     * @param name      имя вкладки для lang-ключа {@code itemGroup.<modid>.<name>}
     * @param icon      иконка вкладки
     * @param generator генератор элементов ({@link CreativeModeTab.DisplayItemsGenerator})
     * @return {@link Supplier}, возвращающий зарегистрированную вкладку
     */
    public Supplier<CreativeModeTab> tab(String name, Supplier<Item> icon, CreativeModeTab.DisplayItemsGenerator generator) {
        // Same as the varargs overload, but the caller's generator decides the contents entirely.
        CreativeModeTab built = FabricCreativeModeTab.builder()
                .title(Component.translatable("itemGroup." + modid + "." + name))
                .icon(() -> new ItemStack(icon.get()))
                .displayItems(generator)
                .build();
        // Uses the same id scheme as the other overload, so two tabs with the same name clash
        // whichever overload made them.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, rl(name), built);
        return () -> built;
    }

    // ── Block Entities ────────────────────────────────────────────────────────

    /**
     * Зарегистрировать тип блок-сущности.
     *
     * <pre>
     * public static final Supplier&lt;BlockEntityType&lt;MachineBE&gt;&gt; MACHINE =
     *     REGISTRY.blockEntity("machine", MachineBE::new, MACHINE_BLOCK);
     * </pre>
     *
     * @param name    путь регистрации
     * @param factory конструктор BlockEntity (например {@code MyBE::new})
     * @param block   блок, для которого создаётся BE
     * @return {@link Supplier}, возвращающий зарегистрированный тип BE
     */
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> blockEntity(String name, BiFunction<BlockPos, BlockState, T> factory, Supplier<Block> block) {
        // Calls block.get() right now, so the block must already be registered before this method
        // is called.
        BlockEntityType<T> created = buildBeType(factory, block);
        Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, rl(name), created);
        return () -> created;
    }

    // Тип BE собирается через Fabric-builder для одного блока
    private static <T extends BlockEntity> BlockEntityType<T> buildBeType(BiFunction<BlockPos, BlockState, T> factory, Supplier<Block> block) {
        // The BlockEntityType is valid only for this one block; placing the entity on any other
        // block is rejected by the type.
        return FabricBlockEntityTypeBuilder
                .create(factory::apply, block.get())
                .build();
    }

    // ── Recipe Serializers ────────────────────────────────────────────────────
    
    /**
     * Зарегистрировать сериализатор рецептов.
     *
     * @param name      путь регистрации
     * @param factory   фабрика сериализатора (например {@code () -> new MyRecipeSerializer()})
     * @return {@link Supplier}, возвращающий зарегистрированный сериализатор
     */
    public <T extends Recipe<?>> Supplier<RecipeSerializer<T>> recipeSerializer(String name, Supplier<RecipeSerializer<T>> factory) {
        // The factory is called once here; the same serializer instance is used for every recipe
        // of type T.
        RecipeSerializer<T> created = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, rl(name), factory.get());
        return () -> created;
    }

    // ── Entities ─────────────────────────────────────────────────────────────

    /**
     * Зарегистрировать тип сущности.
     *
     * <pre>
     * public static final Supplier&lt;EntityType&lt;MyEntity&gt;&gt; MY_ENTITY =
     *     REGISTRY.entity("my_entity", MyEntity::new, MobCategory.MISC, b -&gt; b.sized(0.5F, 1F));
     * </pre>
     *
     * @param name     путь регистрации
     * @param factory  фабрика {@link EntityType.EntityFactory} (ссылка на конструктор)
     * @param category категория сущности
     * @param configure дополнительная настройка builder'а (размер, трекинг и т.д.)
     * @return {@link Supplier}, возвращающий зарегистрированный тип сущности
     */
    public <T extends Entity> Supplier<EntityType<T>> entity(String name, EntityType.EntityFactory<T> factory,
            MobCategory category, Function<EntityType.Builder<T>, EntityType.Builder<T>> configure) {
        // The builder needs the ResourceKey at build time, and it must equal the registry id, so
        // rl(name) is used in both places.
        EntityType<T> created = Registry.register(BuiltInRegistries.ENTITY_TYPE, rl(name),
                configure.apply(EntityType.Builder.of(factory, category))
                        .build(ResourceKey.create(Registries.ENTITY_TYPE, rl(name))));
        return () -> created;
    }

    // ── Sounds ────────────────────────────────────────────────────────────────

    /**
     * Зарегистрировать звуковое событие (variable-range, без фиксированного радиуса слышимости).
     *
     * <pre>
     * public static final Supplier&lt;SoundEvent&gt; MY_SOUND =
     *     REGISTRY.sound("my_sound");
     * </pre>
     *
     * @param name путь регистрации, например {@code "my_sound"}
     * @return {@link Supplier}, возвращающий зарегистрированный SoundEvent
     */
    public Supplier<SoundEvent> sound(String name) {
        // The event id equals the registry id, so the sound is looked up under modid:name in the
        // sounds definition.
        SoundEvent created = Registry.register(BuiltInRegistries.SOUND_EVENT, rl(name),
                SoundEvent.createVariableRangeEvent(rl(name)));
        return () -> created;
    }

    // ── Attributes ────────────────────────────────────────────────────────────

    /**
     * Зарегистрировать кастомный атрибут.
     *
     * <pre>
     * public static final Supplier&lt;Attribute&gt; MY_ATTR =
     *     REGISTRY.attribute("my_attr", () -&gt; new RangedAttribute("attribute.modid.my_attr", 1.0, 0.0, 1024.0));
     * </pre>
     *
     * @param name    путь регистрации, например {@code "my_attr"}
     * @param factory фабрика атрибута
     * @return {@link Supplier}, возвращающий зарегистрированный атрибут
     */
    public Supplier<Attribute> attribute(String name, Supplier<Attribute> factory) {
        Attribute created = Registry.register(BuiltInRegistries.ATTRIBUTE, rl(name), factory.get());
        return () -> created;
    }

    // ── Particles ─────────────────────────────────────────────────────────────

    /**
     * Зарегистрировать тип партикла.
     *
     * @param name    путь регистрации
     * @param factory фабрика типа партикла
     * @return {@link Supplier}, возвращающий зарегистрированный тип партикла
     */
    public <T extends ParticleOptions> Supplier<ParticleType<T>> particle(
            String name, Supplier<ParticleType<T>> factory) {
        ParticleType<T> created = Registry.register(BuiltInRegistries.PARTICLE_TYPE, rl(name), factory.get());
        return () -> created;
    }

    // ── Menus ─────────────────────────────────────────────────────────────────

    /**
     * Зарегистрировать тип меню (через {@link MenuType.MenuSupplier}).
     *
     * <pre>
     * public static final Supplier&lt;MenuType&lt;MyMenu&gt;&gt; MY_MENU =
     *     REGISTRY.menu("my_menu", MyMenu::new);
     * </pre>
     *
     * @param name    путь регистрации
     * @param factory фабрика (ссылка на конструктор {@code MyMenu::new})
     * @return {@link Supplier}, возвращающий зарегистрированный тип меню
     */
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> menu(String name, MenuType.MenuSupplier<T> factory) {
        // DEFAULT_FLAGS keeps the menu available without any experimental feature toggled on.
        MenuType<T> created = Registry.register(BuiltInRegistries.MENU, rl(name),
                new MenuType<>(factory, FeatureFlags.DEFAULT_FLAGS));
        return () -> created;
    }

    // ── Mob Effects ───────────────────────────────────────────────────────────

    /**
     * Зарегистрировать эффект (Mob Effect).
     *
     * @param name    путь регистрации
     * @param factory фабрика эффекта
     * @return {@link Supplier}, возвращающий зарегистрированный эффект
     */
    public Supplier<MobEffect> mobEffect(String name, Supplier<MobEffect> factory) {
        MobEffect created = Registry.register(BuiltInRegistries.MOB_EFFECT, rl(name), factory.get());
        return () -> created;
    }

    // ── Potions ───────────────────────────────────────────────────────────────

    /**
     * Зарегистрировать тип зелья (Potion — то, что пьёт игрок).
     *
     * @param name    путь регистрации
     * @param factory фабрика типа зелья
     * @return {@link Supplier}, возвращающий зарегистрированный тип зелья
     */
    public Supplier<Potion> potion(String name, Supplier<Potion> factory) {
        Potion created = Registry.register(BuiltInRegistries.POTION, rl(name), factory.get());
        return () -> created;
    }

    // ── Recipe Types ──────────────────────────────────────────────────────────

    /**
     * Зарегистрировать тип рецепта.
     *
     * <pre>
     * public static final Supplier&lt;RecipeType&lt;MyRecipe&gt;&gt; MY_RECIPE_TYPE =
     *     REGISTRY.recipeType("my_recipe_type");
     * </pre>
     *
     * @param name путь регистрации
     * @return {@link Supplier}, возвращающий зарегистрированный тип рецепта
     */
    public <T extends Recipe<?>> Supplier<RecipeType<T>> recipeType(String name) {
        // A fresh anonymous RecipeType per call; toString returns "modid:name" so logs show the id
        // rather than an object hash.
        RecipeType<T> created = Registry.register(BuiltInRegistries.RECIPE_TYPE, rl(name),
                new RecipeType<T>() {
                    @Override
                    public String toString() {
                        return modid + ":" + name;
                    }
                });
        return () -> created;
    }

    // ── Data Component Types ──────────────────────────────────────────────────

    /**
     * Зарегистрировать тип компонента данных предмета/блока (Data Component).
     *
     * <pre>
     * public static final Supplier&lt;DataComponentType&lt;Integer&gt;&gt; ENERGY =
     *     REGISTRY.dataComponentType("energy", b -&gt; b.persistent(Codec.INT));
     * </pre>
     *
     * @param name      путь регистрации
     * @param configure настройка builder'а (кодеки, стриминг и т.д.)
     * @param <T>       тип данных
     * @return {@link Supplier}, возвращающий зарегистрированный тип компонента
     */
    public <T> Supplier<DataComponentType<T>> dataComponentType(String name, Function<DataComponentType.Builder<T>, DataComponentType.Builder<T>> configure) {
        // DataComponentType.builder() is generic; the caller's configure fixes the codecs, and
        // build() fails if the result is invalid.
        DataComponentType<T> created = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, rl(name),
                configure.apply(DataComponentType.builder()).build());
        return () -> created;
    }

    // ── POI Types ─────────────────────────────────────────────────────────────

    /**
     * Зарегистрировать тип POI (Point of Interest) для жителей.
     *
     * @param name           путь регистрации
     * @param blockStates    набор состояний блока, к которому привязан POI
     * @param maxTickets     макс. число одновременных «билетов» к POI
     * @param searchDistance радиус поиска POI жителем
     * @return {@link Supplier}, возвращающий зарегистрированный POI
     */
    public Supplier<PoiType> poiType(String name, Set<BlockState> blockStates, int maxTickets, int searchDistance) {
        // The block states passed in become bound to this POI; a state already used by another POI
        // type clashes when the POI tables are built.
        PoiType created = Registry.register(BuiltInRegistries.POINT_OF_INTEREST_TYPE, rl(name),
                new PoiType(blockStates, maxTickets, searchDistance));
        return () -> created;
    }

    // ── Villager Professions ──────────────────────────────────────────────────

    /**
     * Зарегистрировать профессию жителя.
     *
     * @param name    путь регистрации
     * @param factory фабрика профессии
     * @return {@link Supplier}, возвращающий зарегистрированную профессию
     */
    public Supplier<VillagerProfession> villagerProfession(String name, Supplier<VillagerProfession> factory) {
        VillagerProfession created = Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, rl(name), factory.get());
        return () -> created;
    }

    // ── Criteria Triggers ─────────────────────────────────────────────────────

    /**
     * Зарегистрировать кастомный триггер достижений.
     *
     * <pre>
     * public static final Supplier&lt;MyTrigger&gt; MY_TRIGGER =
     *     REGISTRY.criterionTrigger("my_trigger", MyTrigger::new);
     * </pre>
     *
     * @param name    путь регистрации
     * @param factory фабрика триггера (ссылка на конструктор)
     * @param <T>     тип триггера
     * @return {@link Supplier}, возвращающий зарегистрированный триггер
     */
    public <T extends CriterionTrigger<?>> Supplier<T> criterionTrigger(String name, Supplier<T> factory) {
        // Returns the trigger as its own type T, so callers can call its trigger methods without a
        // cast.
        T created = Registry.register(BuiltInRegistries.TRIGGER_TYPES, rl(name), factory.get());
        return () -> created;
    }

    // ── Auto-tab & init ───────────────────────────────────────────────────────

    /**
     * Вызывается в конце {@code onInitialize()}; сейчас ничего не делает.
     */
    public void finish() {
    }

    // ── Auto-tab удобные хелперы ──────────────────────────────────────────────

    /**
     * Зарегистрировать предмет и автоматически добавить в General-таб.
     * Используйте вместо {@link #item(String, java.util.function.Function)}
     * для простых предметов без sub-tab.
     *
     * <pre>
     * public static final Supplier&lt;Item&gt; MY_ITEM = REGISTRY.simpleItem("my_item");
     * </pre>
     */
    public Supplier<Item> simpleItem(String name) {
        // Uses Item::new with default properties and records the item for tabAll().
        Supplier<Item> s = item(name, Item::new);
        tabItems.add(s);
        return s;
    }

    /**
     * Зарегистрировать блок + BlockItem и автоматически добавить в General-таб.
     *
     * <pre>
     * public static final Supplier&lt;Block&gt; MY_BLOCK = REGISTRY.simpleBlock("my_block");
     * </pre>
     */
    public Supplier<Block> simpleBlock(String name) {
        // asItem() is read lazily inside the lambda, giving the BlockItem registered by
        // blockWithItem.
        Supplier<Block> b = blockWithItem(name, Block::new);
        // BlockItem лежит в ITEM реестре, запись идёт по Item
        tabItems.add(() -> b.get().asItem());
        return b;
    }

    /**
     * Зарегистрировать блок с кастомной фабрикой и автоматически добавить в General-таб.
     */
    public Supplier<Block> tabBlock(String name, Function<BlockBehaviour.Properties, Block> factory) {
        Supplier<Block> b = blockWithItem(name, factory);
        // Same as simpleBlock but with a caller-supplied block factory.
        tabItems.add(() -> b.get().asItem());
        return b;
    }

    /**
     * Зарегистрировать предмет с кастомной фабрикой и добавить в General-таб.
     * Алиас для {@link #item} + автотаб.
     *
     * <pre>
     * public static final Supplier&lt;Item&gt; SPECIAL =
     *     REGISTRY.tabItem("special", Item::new);
     * </pre>
     */
    public Supplier<Item> tabItem(String name, Function<Item.Properties, Item> factory) {
        Supplier<Item> s = item(name, factory);
        // Items are recorded in call order; tabAll() shows them in that order.
        tabItems.add(s);
        return s;
    }

    /**
     * Добавить уже зарегистрированный Supplier&lt;Item&gt; в General-таб.
     * Используйте, когда предмет создан отдельно (например, через другой реестр).
     */
    public Supplier<Item> track(Supplier<Item> itemSupplier) {
        // No duplicate check; tracking the same item twice adds it to the tab twice.
        tabItems.add(itemSupplier);
        return itemSupplier;
    }

    /**
     * Создать единую вкладку творческого отдела со всеми авто-отслеживаемыми предметами.
     * Вызовите в конце {@code onInitialize()} после всех {@code register*} вызовов.
     *
     * <pre>
     * REGISTRY.tabAll("main", MY_ITEM);
     * </pre>
     *
     * @param name имя вкладки для lang-ключа
     * @param icon иконка вкладки
     * @return {@link Supplier}, возвращающий зарегистрированную вкладку
     */
    public Supplier<CreativeModeTab> tabAll(String name, Supplier<Item> icon) {
        // tabItems is read when the tab is displayed, not now, so items tracked after this call
        // still appear; duplicates are passed straight to the output.
        return tab(name, icon, (params, output) -> {
            for (Supplier<Item> entry : tabItems) {
                output.accept(entry.get());
            }
        });
    }

}

/*
 * Registers eight aircraft entity types, one item per type that places that aircraft, and a
 * creative tab listing the items, all through deferred registers that the constructor attaches to
 * the mod bus. On the server it also listens for entities joining a level. When an arrow that
 * can't be picked up, or a bullet, has an owner whose root vehicle is a Hawk, it raises that
 * projectile's damage. Bullet spawns are counted per Hawk in a weak map, and every second counted
 * bullet adds one extra bullet offset to the side. A thread-local flag keeps that extra bullet's
 * own join event from being counted or boosted again.
 */
package kr.selvator.iaindustries;

import immersive_aircraft.Entities;
import immersive_aircraft.config.Config;
import immersive_aircraft.entity.bullet.BulletEntity;
import immersive_aircraft.item.AircraftItem;

import java.util.Map;
import java.util.WeakHashMap;

import kr.selvator.iaindustries.client.ClientSetup;
import kr.selvator.iaindustries.entity.CargoBiplaneEntity;
import kr.selvator.iaindustries.entity.CargoCopterEntity;
import kr.selvator.iaindustries.entity.CargoGyrodyneEntity;
import kr.selvator.iaindustries.entity.CargoSeaplaneEntity;
import kr.selvator.iaindustries.entity.DragonflyEntity;
import kr.selvator.iaindustries.entity.GigantiaEntity;
import kr.selvator.iaindustries.entity.HawkEntity;
import kr.selvator.iaindustries.entity.PelicanEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Immersive Industries — Immersive Aircraft için ek hava araçları:
 *   cargo_copter, hawk, cargo_gyrodyne, dragonfly, cargo_biplane, gigantia, cargo_seaplane, pelican
 * (her biri için varlık türü + item) ve bunları içeren yaratıcı mod sekmesi.
 */
@Mod(IAIndustries.ID)
public class IAIndustries {
    /**
     * Namespace for all three deferred registers and the mod annotation; the entity builder
     * strings and the tab's translation key repeat it literally, so a change here must be copied
     * there.
     */
    public static final String ID = "ia_industries";

    /** Hawk'a binilince silahlar güçlenir (heavy_crossbow = ballista, rotary_cannon = otomatik top). */
    public static final double HAWK_CROSSBOW_DAMAGE = 2.0; // baz hasar × 2
    /**
     * Multiplies the config's rotary cannon damage, not the bullet's current damage: a config
     * value of 10 gives Hawk bullets 15.
     */
    public static final float  HAWK_CANNON_DAMAGE   = 1.5f; // baz hasar × 1.5
    /** Top: her N mermide bir ekstra mermi — ateş temposu ×(N+1)/N (2 → ×1.5). */
    public static final int    HAWK_EXTRA_SHOT_EVERY = 2;

    /**
     * These registers add nothing until the constructor calls register(modBus) on each; the
     * holders below only resolve after that.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, ID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, ID);
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ID);

    /**
     * sized takes the collision box width and height, and clientTrackingRange is in chunks; the
     * other seven types below follow the same pattern with larger boxes and ranges for bigger
     * aircraft.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CargoCopterEntity>> CARGO_COPTER =
            ENTITIES.register("cargo_copter", () -> EntityType.Builder
                    .<CargoCopterEntity>of(CargoCopterEntity::new, MobCategory.MISC)
                    .sized(2.0f, 1.8f)
                    .clientTrackingRange(12)
                    .build("ia_industries:cargo_copter"));

    public static final DeferredHolder<EntityType<?>, EntityType<HawkEntity>> HAWK =
            ENTITIES.register("hawk", () -> EntityType.Builder
                    .<HawkEntity>of(HawkEntity::new, MobCategory.MISC)
                    .sized(3.2f, 2.8f)
                    .clientTrackingRange(14)
                    .build("ia_industries:hawk"));

    public static final DeferredHolder<EntityType<?>, EntityType<CargoGyrodyneEntity>> CARGO_GYRODYNE =
            ENTITIES.register("cargo_gyrodyne", () -> EntityType.Builder
                    .<CargoGyrodyneEntity>of(CargoGyrodyneEntity::new, MobCategory.MISC)
                    .sized(2.0f, 2.0f)
                    .clientTrackingRange(12)
                    .build("ia_industries:cargo_gyrodyne"));

    public static final DeferredHolder<EntityType<?>, EntityType<DragonflyEntity>> DRAGONFLY =
            ENTITIES.register("dragonfly", () -> EntityType.Builder
                    .<DragonflyEntity>of(DragonflyEntity::new, MobCategory.MISC)
                    .sized(3.6f, 3.8f)
                    .clientTrackingRange(16)
                    .build("ia_industries:dragonfly"));

    public static final DeferredHolder<EntityType<?>, EntityType<CargoBiplaneEntity>> CARGO_BIPLANE =
            ENTITIES.register("cargo_biplane", () -> EntityType.Builder
                    .<CargoBiplaneEntity>of(CargoBiplaneEntity::new, MobCategory.MISC)
                    .sized(2.6f, 1.9f)
                    .clientTrackingRange(12)
                    .build("ia_industries:cargo_biplane"));

    public static final DeferredHolder<EntityType<?>, EntityType<GigantiaEntity>> GIGANTIA =
            ENTITIES.register("gigantia", () -> EntityType.Builder
                    .<GigantiaEntity>of(GigantiaEntity::new, MobCategory.MISC)
                    .sized(5.0f, 3.0f)
                    .clientTrackingRange(18)
                    .build("ia_industries:gigantia"));

    public static final DeferredHolder<EntityType<?>, EntityType<CargoSeaplaneEntity>> CARGO_SEAPLANE =
            ENTITIES.register("cargo_seaplane", () -> EntityType.Builder
                    .<CargoSeaplaneEntity>of(CargoSeaplaneEntity::new, MobCategory.MISC)
                    .sized(3.2f, 1.8f)
                    .clientTrackingRange(14)
                    .build("ia_industries:cargo_seaplane"));

    public static final DeferredHolder<EntityType<?>, EntityType<PelicanEntity>> PELICAN =
            ENTITIES.register("pelican", () -> EntityType.Builder
                    .<PelicanEntity>of(PelicanEntity::new, MobCategory.MISC)
                    .sized(4.0f, 2.5f)
                    .clientTrackingRange(16)
                    .build("ia_industries:pelican"));

    /**
     * Each item stacks to 1; the inner factory calls CARGO_COPTER.get() only when the item places
     * an aircraft, which is after registration, so the holder is already bound.
     */
    public static final DeferredHolder<Item, Item> CARGO_COPTER_ITEM = ITEMS.register("cargo_copter",
            () -> new AircraftItem(new Item.Properties().stacksTo(1),
                    level -> new CargoCopterEntity(CARGO_COPTER.get(), level)));

    public static final DeferredHolder<Item, Item> HAWK_ITEM = ITEMS.register("hawk",
            () -> new AircraftItem(new Item.Properties().stacksTo(1),
                    level -> new HawkEntity(HAWK.get(), level)));

    public static final DeferredHolder<Item, Item> CARGO_GYRODYNE_ITEM = ITEMS.register("cargo_gyrodyne",
            () -> new AircraftItem(new Item.Properties().stacksTo(1),
                    level -> new CargoGyrodyneEntity(CARGO_GYRODYNE.get(), level)));

    public static final DeferredHolder<Item, Item> DRAGONFLY_ITEM = ITEMS.register("dragonfly",
            () -> new AircraftItem(new Item.Properties().stacksTo(1),
                    level -> new DragonflyEntity(DRAGONFLY.get(), level)));

    public static final DeferredHolder<Item, Item> CARGO_BIPLANE_ITEM = ITEMS.register("cargo_biplane",
            () -> new AircraftItem(new Item.Properties().stacksTo(1),
                    level -> new CargoBiplaneEntity(CARGO_BIPLANE.get(), level)));

    public static final DeferredHolder<Item, Item> GIGANTIA_ITEM = ITEMS.register("gigantia",
            () -> new AircraftItem(new Item.Properties().stacksTo(1),
                    level -> new GigantiaEntity(GIGANTIA.get(), level)));

    public static final DeferredHolder<Item, Item> CARGO_SEAPLANE_ITEM = ITEMS.register("cargo_seaplane",
            () -> new AircraftItem(new Item.Properties().stacksTo(1),
                    level -> new CargoSeaplaneEntity(CARGO_SEAPLANE.get(), level)));

    public static final DeferredHolder<Item, Item> PELICAN_ITEM = ITEMS.register("pelican",
            () -> new AircraftItem(new Item.Properties().stacksTo(1),
                    level -> new PelicanEntity(PELICAN.get(), level)));

    /**
     * Uses the Hawk item as the icon; the order of the accept calls below is the order the items
     * appear in the tab.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register("aircraft",
            () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                    .title(Component.translatable("itemGroup.ia_industries.aircraft"))
                    .icon(() -> new ItemStack(HAWK_ITEM.get()))
                    .displayItems((params, output) -> {
                        output.accept(CARGO_COPTER_ITEM.get());
                        output.accept(HAWK_ITEM.get());
                        output.accept(CARGO_GYRODYNE_ITEM.get());
                        output.accept(DRAGONFLY_ITEM.get());
                        output.accept(CARGO_BIPLANE_ITEM.get());
                        output.accept(GIGANTIA_ITEM.get());
                        output.accept(CARGO_SEAPLANE_ITEM.get());
                        output.accept(PELICAN_ITEM.get());
                    })
                    .build());

    /**
     * The three registers must join the mod bus here, during construction, before the registry
     * events fire.
     */
    public IAIndustries(IEventBus modBus) {
        ENTITIES.register(modBus);
        ITEMS.register(modBus);
        TABS.register(modBus);
        // Hawk'a binilince silahlar güçlenir: ballista okunun hasarı ×2, top mermisinin hasarı
        // ×1.5 — binilmemişken baz bırakılır.
        NeoForge.EVENT_BUS.addListener(IAIndustries::onEntityJoin);
        // ClientSetup is reached only inside this branch, so its client classes are never touched
        // on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) ClientSetup.init(modBus);
    }

    /**
     * Resolves the topmost vehicle the entity rides; getRootVehicle returns the entity itself when
     * it rides nothing, so a null owner or a root that isn't a Hawk gives null.
     */
    private static HawkEntity hawkOf(Entity e) {
        if (e == null) return null;
        return e.getRootVehicle() instanceof HawkEntity h ? h : null;
    }

    /**
     * True only while an extra bullet is being added below; that add raises a join event that
     * comes back into onEntityJoin on the same thread.
     */
    private static final ThreadLocal<Boolean> SPAWNING_EXTRA = ThreadLocal.withInitial(() -> false);

    /** Hawk top atış sayacı (araç başına). Her N mermide +1 ekstra. */
    private static final Map<HawkEntity, Integer> SHOTS = new WeakHashMap<>();

    /**
     * Changes newly spawned projectiles in place before they act, so the boost applies from their
     * first tick.
     */
    private static void onEntityJoin(EntityJoinLevelEvent event) {
        // Client copies and entities reloaded from disk are skipped, so a saved arrow is not
        // multiplied again each time its chunk loads.
        if (event.getLevel().isClientSide() || event.loadedFromDisk()) return;
        Entity e = event.getEntity();

        // Arrows are handled and returned from here, so they never reach the bullet branch.
        if (e instanceof AbstractArrow arrow) {
            // Only arrows with pickup DISALLOWED are boosted; any arrow a player could collect
            // keeps its base damage.
            if (arrow.pickup != AbstractArrow.Pickup.DISALLOWED) return;
            if (hawkOf(arrow.getOwner()) == null) return;
            // A base damage of 2.0 becomes 4.0.
            arrow.setBaseDamage(arrow.getBaseDamage() * HAWK_CROSSBOW_DAMAGE);
            return;
        }

        // Bullets with no Hawk owner keep their damage and are not counted.
        if (e instanceof BulletEntity bullet) {
            HawkEntity hawk = hawkOf(bullet.getOwner());
            if (hawk == null) return; // binilmemiş top baz hasarda
            // The extra bullet spawned below returns here, so it is neither counted nor able to
            // trigger another extra.
            if (SPAWNING_EXTRA.get()) return;

            // Overwrites rather than multiplies, so any damage set before the join is replaced: a
            // config value of 4 gives 6.
            bullet.setDamage(Config.getInstance().rotaryCannonDamage * HAWK_CANNON_DAMAGE);

            // Daha yüksek atışlık: her N mermide bir ekstra mermi → ateş oranı ×(N+1)/N.
            if (SHOTS.merge(hawk, 1, Integer::sum) % HAWK_EXTRA_SHOT_EVERY == 0) {
                // merge starts a Hawk's count at 1 and adds 1 per bullet; with N = 2 the counts 2,
                // 4, 6… pass the test, so every two fired bullets become three.
                BulletEntity extra = Entities.BULLET.get().create(bullet.level());
                // If creation fails no extra is spawned, but the count has already advanced.
                if (extra == null) return;
                Vec3 v = bullet.getDeltaMovement();
                // Ekstra mermi, uçuş yönüne yatayda dik olarak 0.45 blok yana kaydırılıp aynı hızla çıkar.
                Vec3 side = new Vec3(-v.z, 0, v.x);
                // side is the velocity turned 90° in the horizontal plane, e.g. v = (0, 0, 1)
                // gives (-1, 0, 0), scaled to (-0.45, 0, 0); a near-vertical shot has almost no
                // horizontal part, so normalizing is skipped and the extra spawns almost on top of
                // the original.
                if (side.lengthSqr() > 1.0E-6) side = side.normalize().scale(0.45);
                // Set explicitly because the re-entry guard keeps the handler from boosting this
                // bullet.
                extra.setDamage(Config.getInstance().rotaryCannonDamage * HAWK_CANNON_DAMAGE);
                extra.setPos(bullet.getX() + side.x, bullet.getY(), bullet.getZ() + side.z);
                // Same owner and velocity as the original, so the extra flies parallel and its
                // hits count for the same shooter.
                extra.setOwner(bullet.getOwner());
                extra.setDeltaMovement(v);
                // Set just before the add and cleared in finally, so a throwing add can't leave
                // the flag stuck and stop boosts for later bullets on this thread.
                SPAWNING_EXTRA.set(true);
                try {
                    bullet.level().addFreshEntity(extra);
                } finally {
                    SPAWNING_EXTRA.set(false);
                }
            }
        }
    }
}

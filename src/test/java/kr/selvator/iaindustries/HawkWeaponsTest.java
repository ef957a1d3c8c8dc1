/*
 * Checks what happens to projectiles fired from a Hawk as they join a level. An arrow whose owner
 * sits, at any remove, on a Hawk should have its base damage doubled. Bullets from a Hawk pilot
 * should get a new damage, and every second one should bring an extra bullet beside it. Each case
 * builds its owner and vehicle with pilotOf, then sends the projectile through addFreshEntity.
 * Arrows that are pickable, on another vehicle, unowned, on the level built with true, or loaded
 * from disk should keep 2.0, the damage an arrow starts with.
 */
package kr.selvator.iaindustries;

import static org.junit.jupiter.api.Assertions.*;

import immersive_aircraft.Entities;
import immersive_aircraft.entity.bullet.BulletEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HawkWeaponsTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test starts with an
     * empty level of its own.
     */
    final Level level = new Level(false);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    Player pilotOf(Entity vehicle) {
        // The player is never passed to addFreshEntity, and the bullet counts below expect the
        // level to hold projectiles only.
        Player player = new Player(level);
        player.startRiding(vehicle);
        return player;
    }

    AbstractArrow arrow(Level level, Entity owner) {
        // AbstractArrow is abstract, hence the empty anonymous subclass with a null type. The
        // arrow is not added here, so a caller can set pickup before it joins.
        AbstractArrow arrow = new AbstractArrow(null, level) {};
        arrow.setOwner(owner);
        return arrow;
    }

    BulletEntity fire(Entity owner, Vec3 velocity) {
        // Damage 1 and the spot (10, 70, 10) are the baseline the assertions compare against: a
        // changed damage shows, and the extra's x of 9.55 is measured from this spot.
        BulletEntity bullet = Entities.BULLET.get().create(level);
        bullet.setDamage(1);
        bullet.setOwner(owner);
        bullet.setPos(10, 70, 10);
        bullet.setDeltaMovement(velocity);
        // Owner and velocity are set before the bullet joins, since the test expects them to be
        // read at join time.
        level.addFreshEntity(bullet);
        return bullet;
    }

    @Test
    void ballistaArrowFromAHawkRiderHitsTwiceAsHard() {
        // The owner sits on a seat that rides the Hawk.
        Player owner = pilotOf(IAIndustries.PELICAN.get().create(level));
        // The owner's root vehicle is the Pelican, and it now rides the Hawk, so the Hawk is
        // reached only through the vehicle chain. The expected 4.0 is twice the starting 2.0.
        owner.getRootVehicle().startRiding(IAIndustries.HAWK.get().create(level));
        AbstractArrow arrow = arrow(level, owner);
        level.addFreshEntity(arrow);
        assertEquals(4.0, arrow.getBaseDamage());
    }

    @Test
    void otherArrowsKeepTheirDamage() {
        Player hawkPilot = pilotOf(IAIndustries.HAWK.get().create(level));
        AbstractArrow pickable = arrow(level, hawkPilot);
        pickable.pickup = AbstractArrow.Pickup.ALLOWED;
        level.addFreshEntity(pickable);
        AbstractArrow otherVehicle = arrow(level, pilotOf(IAIndustries.PELICAN.get().create(level)));
        level.addFreshEntity(otherVehicle);
        AbstractArrow noOwner = arrow(level, null);
        level.addFreshEntity(noOwner);
        Level client = new Level(true);
        AbstractArrow onClient = arrow(client, hawkPilot);
        client.addFreshEntity(onClient);
        AbstractArrow fromDisk = arrow(level, hawkPilot);
        // The event is posted by hand with loadedFromDisk true, skipping addFreshEntity, and the
        // arrow is still expected to keep 2.0.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(fromDisk, level, true));
        for (AbstractArrow arrow : new AbstractArrow[] {pickable, otherVehicle, noOwner, onClient, fromDisk}) {
            assertEquals(2.0, arrow.getBaseDamage());
        }
    }

    @Test
    void everySecondHawkBulletBringsAnExtraBeside() {
        Player pilot = pilotOf(IAIndustries.HAWK.get().create(level));
        BulletEntity first = fire(pilot, new Vec3(0, 0, 2));
        // The bullet was given damage 1, so 6.0 shows that its damage was replaced. Only one
        // entity is present because the first bullet comes alone.
        assertEquals(6.0f, first.getDamage());
        assertEquals(1, level.entities.size());

        BulletEntity second = fire(pilot, new Vec3(0, 0, 2));
        assertEquals(3, level.entities.size());
        // Index 1 holds the extra, not the second bullet, so the test expects the extra to join
        // before the bullet that brought it.
        BulletEntity extra = (BulletEntity) level.entities.get(1);
        assertEquals(6.0f, second.getDamage());
        assertEquals(6.0f, extra.getDamage());
        assertSame(pilot, extra.getOwner());
        // assertSame: the extra is expected to share the very Vec3 object. Vec3 is immutable, so
        // sharing it cannot link the two bullets' motion.
        assertSame(second.getDeltaMovement(), extra.getDeltaMovement());
        // For motion along +z, the extra is expected 0.45 toward -x: 10 - 0.45 = 9.55, with y and
        // z unchanged.
        assertEquals(10 - 0.45, extra.getX(), 1e-9);
        assertEquals(70, extra.getY());
        assertEquals(10, extra.getZ(), 1e-9);

        // The extra is not counted: the third bullet comes alone, the fourth with an extra.
        fire(pilot, new Vec3(0, 0, 2));
        assertEquals(4, level.entities.size());
        fire(pilot, new Vec3(0, 2, 0));
        // The list now holds first, extra, second, third, then the fourth's extra at index 4 and
        // the fourth itself. Because the motion is straight up it has no sideways direction, so
        // the extra is expected at the same x and z.
        BulletEntity upward = (BulletEntity) level.entities.get(4);
        assertEquals(6, level.entities.size());
        assertEquals(10, upward.getX());
        assertEquals(10, upward.getZ());
    }

    @Test
    void bulletsFromOtherVehiclesKeepTheirDamage() {
        Player pilot = pilotOf(IAIndustries.PELICAN.get().create(level));
        fire(pilot, new Vec3(0, 0, 2));
        BulletEntity second = fire(pilot, new Vec3(0, 0, 2));
        // From a Pelican pilot, damage stays at the 1 set by fire, and the second bullet comes
        // without an extra.
        assertEquals(1.0f, second.getDamage());
        assertEquals(2, level.entities.size());
    }
}

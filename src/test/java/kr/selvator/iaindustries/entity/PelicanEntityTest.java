/*
 * Checks the Pelican's water handling. Rear rotors should push it forward on water, with thrust
 * tapering near a speed cap that a storm raises. Gravity should drop while skimming, turns should
 * be damped only in the air, fuel use should follow rear power, and climbing should be halved on
 * water. The helpers build a piloted Pelican in a one-block water setup and tick it in place, so
 * that only the velocity builds up between ticks.
 */
package kr.selvator.iaindustries.entity;

import static org.junit.jupiter.api.Assertions.*;

import kr.selvator.iaindustries.IAIndustries;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PelicanEntityTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    /** A Pelican in the block at the origin of a client level of its own, with water there when asked, and a local pilot. */
    static PelicanEntity pelican(boolean onWater) {
        // Each Pelican gets its own level, so water added for one test case never reaches another.
        Level level = new Level(true);
        if (onWater) level.water.add(new BlockPos(0, 0, 0));
        PelicanEntity pelican = IAIndustries.PELICAN.get().create(level);
        // 0.5 on each axis is the centre of the block at the origin, which is the block marked as
        // water.
        pelican.setPos(0.5, 0.5, 0.5);
        new Player(level).startRiding(pelican);
        return pelican;
    }

    /** Ticks with the pelican held in place, as if on the water's surface. */
    static void tick(PelicanEntity pelican, int ticks) {
        for (int i = 0; i < ticks; i++) {
            pelican.tick();
            // Only the position is reset after each tick. The velocity carries over, so thrust
            // adds up while the water check keeps passing.
            pelican.setPos(0.5, 0.5, 0.5);
        }
    }

    @Test
    void rearRotorsDriveThePelicanOnWater() {
        PelicanEntity pelican = pelican(true);
        // The stub tick moves engine power a tenth of the remaining gap each tick, so after 20
        // ticks it is about 1 - 0.9^20 ≈ 0.88.
        pelican.setEngineTarget(1);
        tick(pelican, 20);
        assertTrue(pelican.rearPower > 0.5f);
        assertTrue(pelican.rearRotation > pelican.prevRearRotation);
        assertTrue(pelican.getDeltaMovement().z > 0.05);
    }

    @Test
    void skimmingLowersGravityUnlessPullingUpOrAwayFromWater() {
        PelicanEntity skimming = pelican(true);
        PelicanEntity pullingUp = pelican(true);
        // The third input drives pitch, and the stub controller adds it times 2 to the pitch. Here
        // that lowers the pitch, which raises the nose, since the forward vector's y is
        // -sin(pitch).
        pullingUp.setInputs(0, 0, -1);
        tick(skimming, 2);
        tick(pullingUp, 2);
        // 0.04 is half of the 0.08 base gravity that the AircraftEntity stub returns.
        assertEquals(0.04, skimming.getDefaultGravity());
        assertEquals(0.08, pullingUp.getDefaultGravity());
        // This Pelican has no pilot, no water and the level built with false, and it is expected
        // to keep the base 0.08.
        PelicanEntity inAir = IAIndustries.PELICAN.get().create(new Level(false));
        inAir.tick();
        assertEquals(0.08, inAir.getDefaultGravity());
    }

    @Test
    void turnsAreDampedInTheAirOnly() {
        PelicanEntity onWater = pelican(true);
        PelicanEntity inAir = pelican(false);
        PelicanEntity onGround = pelican(false);
        onGround.setOnGround(true);
        for (PelicanEntity pelican : new PelicanEntity[] {onWater, inAir, onGround}) {
            pelican.setInputs(1, 0, 1);
            pelican.tick();
        }
        // On water the turn is undamped: -1.25 and 0.5 match the stub controller's 5 degrees of
        // yaw and 2 of pitch times a smoothed input of 0.25 after one tick. In the air these are
        // scaled by 0.55 and 0.75.
        assertEquals(-1.25f, onWater.getYRot(), 1e-6);
        assertEquals(0.5f, onWater.getXRot(), 1e-6);
        assertEquals(-1.25f * 0.55f, inAir.getYRot(), 1e-6);
        assertEquals(0.5f * 0.75f, inAir.getXRot(), 1e-6);
        assertEquals(-1.25f, onGround.getYRot(), 1e-6);
    }

    @Test
    void fuelUseFollowsRearPower() {
        PelicanEntity pelican = pelican(true);
        pelican.setEngineTarget(1);
        // With the engine target at 1 and no rear power, fuel use is expected at 0.6, not the 1
        // the stub would return.
        assertEquals(0.6f, pelican.getFuelConsumption(), 1e-6);
        pelican.rearPower = 1;
        assertEquals(1.0f, pelican.getFuelConsumption(), 1e-6);
    }

    @Test
    void rearPowerStaysOffAwayFromWaterAndWithAnIdlingEngine() {
        PelicanEntity inAir = pelican(false);
        inAir.setEngineTarget(1);
        PelicanEntity idling = pelican(true);
        // 0.04 is a small non-zero target, used to check that an idling engine still gives no rear
        // power.
        idling.setEngineTarget(0.04f);
        tick(inAir, 20);
        tick(idling, 20);
        assertEquals(0, inAir.rearPower);
        assertEquals(0, idling.rearPower);
    }

    /** The forward speed one tick adds to a pelican at full rear power moving at the given speed. */
    double thrustAt(double blocksPerSecond, float storm) {
        PelicanEntity pelican = pelican(true);
        pelican.level().rainLevel = storm;
        pelican.level().thunderLevel = storm;
        pelican.rearPower = 1;
        pelican.setDeltaMovement(new Vec3(0, 0, blocksPerSecond / 20));
        pelican.tick();
        double expectedAtFullTaper = PelicanEntity.WATER_THRUST * pelican.rearPower * pelican.rearPower;
        return (pelican.getDeltaMovement().z - blocksPerSecond / 20) / expectedAtFullTaper;
    }

    @Test
    void thrustTapersNearTheSpeedCapWhichAStormRaises() {
        assertEquals(1.0, thrustAt(0, 0), 1e-6);
        // The calm results fit a factor of (1 - v/19)/0.25, capped at 1. At 90% of 19 this gives
        // 0.1/0.25 = 0.4, and at 19 it gives 0. In a storm the cap is 22, so 19 gives about 0.545.
        assertEquals(0.4, thrustAt(19 * 0.9, 0), 1e-6);
        assertEquals(0.0, thrustAt(19, 0), 1e-6);
        assertEquals((1 - 19 / 22.0) / 0.25, thrustAt(19, 1), 1e-6);
    }

    @Test
    void climbIsHalvedWhileSkimming() {
        PelicanEntity skimming = pelican(true);
        skimming.setDeltaMovement(new Vec3(0, 0.2, 0));
        skimming.tick();
        // Skimming gravity of 0.04 is taken off first and then the climb is halved: (0.2 - 0.04)/2
        // = 0.08. In the air only the full 0.08 is taken off, leaving 0.12.
        assertEquals((0.2 - 0.04) / 2, skimming.getDeltaMovement().y, 1e-9);
        PelicanEntity inAir = pelican(false);
        inAir.setDeltaMovement(new Vec3(0, 0.2, 0));
        inAir.tick();
        assertEquals(0.2 - 0.08, inAir.getDeltaMovement().y, 1e-9);
    }
}

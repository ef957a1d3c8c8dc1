/*
 * Checks the powered gyrodynes, the Dragonfly and the Cargo Gyrodyne. Engine power should scale
 * gravity down by (1 - power). The engine target should go to full only for a Player pilot.
 * Forward force should follow a spooled copy of the smoothed forward input, scaled by power
 * squared, and reverse should end at 0.4 times the forward speed. piloted builds a Dragonfly
 * ridden by a Player with the given climb and forward inputs.
 */
package kr.selvator.iaindustries.entity;

import static org.junit.jupiter.api.Assertions.*;

import immersive_aircraft.Entities;
import kr.selvator.iaindustries.IAIndustries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PoweredGyrodyneEntityTest {
    final Level level = new Level(true);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    DragonflyEntity piloted(float up, float forward) {
        DragonflyEntity dragonfly = IAIndustries.DRAGONFLY.get().create(level);
        new Player(level).startRiding(dragonfly);
        dragonfly.setInputs(0, up, forward);
        return dragonfly;
    }

    @Test
    void poweredGyrodyneClimbsAndFliesForward() {
        DragonflyEntity dragonfly = piloted(1, 1);
        // The stub closes a tenth of the gap to the engine target each tick, so after these 31
        // ticks power is about 0.96, above the 0.9 that is checked.
        for (int i = 0; i < 30; i++) dragonfly.tick();
        var before = dragonfly.getDeltaMovement();
        dragonfly.tick();
        assertEquals(1, dragonfly.getEngineTarget());
        assertTrue(dragonfly.getEnginePower() > 0.9f);
        assertTrue(dragonfly.getDeltaMovement().y > before.y);
        assertTrue(dragonfly.getDeltaMovement().z > before.z);
    }

    @Test
    void enginePowerOffsetsGravity() {
        // No pilot and no ticks yet, so power is 0 and the full 0.08 applies.
        CargoGyrodyneEntity gyrodyne = IAIndustries.CARGO_GYRODYNE.get().create(new Level(false));
        assertEquals(0.08, gyrodyne.getDefaultGravity(), 1e-9);
        gyrodyne.setEngineTarget(1);
        // After 5 ticks power is about 1 - 0.9^5 ≈ 0.41, so gravity is expected near 0.59 × 0.08 ≈
        // 0.047.
        for (int i = 0; i < 5; i++) gyrodyne.tick();
        assertEquals((1 - gyrodyne.getEnginePower()) * 0.08, gyrodyne.getDefaultGravity(), 1e-7);
    }

    @Test
    void engineTargetIsHeldAtFullOnlyForAPilotWhoMayRunTheEngine() {
        DragonflyEntity empty = IAIndustries.DRAGONFLY.get().create(level);
        empty.updateController();
        DragonflyEntity carryingBullet = IAIndustries.DRAGONFLY.get().create(level);
        // A bullet as the only passenger is not a Player, so the stub's canTurnOnEngine refuses it
        // and the target is expected to stay 0.
        Entities.BULLET.get().create(level).startRiding(carryingBullet);
        carryingBullet.updateController();
        DragonflyEntity piloted = piloted(0, 0);
        piloted.tick();
        assertEquals(0, empty.getEngineTarget());
        assertEquals(0, carryingBullet.getEngineTarget());
        assertEquals(1, piloted.getEngineTarget());
    }

    @Test
    void forwardForceSpoolsUpAndReverseIsCut() {
        DragonflyEntity forward = piloted(0, 1);
        DragonflyEntity reverse = piloted(0, -1);
        float spool = 0;
        for (int i = 0; i < 10; i++) {
            double before = forward.getDeltaMovement().z;
            forward.tick();
            reverse.tick();
            // The test keeps its own spool that closes 2% of the gap to the smoothed forward input
            // each tick. The expected gain per tick is then power² × 0.05 × spool × the z of the
            // forward direction.
            spool += (forward.pressingInterpolatedZ.getSmooth() - spool) * 0.02f;
            float power = forward.getEnginePower();
            assertEquals(power * power * 0.05f * spool * forward.getForwardDirection().z(),
                    forward.getDeltaMovement().z - before, 1e-9);
        }
        assertTrue(forward.getDeltaMovement().z > 0);
        // Both Dragonflies tick in step, so the reverse one is expected to end at exactly -0.4
        // times the forward one's speed.
        assertEquals(-0.4 * forward.getDeltaMovement().z, reverse.getDeltaMovement().z, 1e-9);
    }
}

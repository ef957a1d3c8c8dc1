package kr.selvator.iaindustries.entity;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.Rotorcraft;
import immersive_aircraft.item.upgrade.VehicleStat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

/**
 * 동력 자이로다인 — 회전날개체 공용 베이스.
 * 엔진 출력에 비례해 중력을 상쇄하고 수직·전진력을 낸다.
 * 조종자가 엔진을 켤 수 있으면 엔진 목표를 최대로 둔다.
 */
public abstract class PoweredGyrodyneEntity extends Rotorcraft {
    /** 전진력 스풀 상수 */
    public static final float SPOOL_RATE = 0.02f;
    /** 후진 시 축소 비율 */
    public static final float REVERSE = 0.4f;

    @Override
    protected double getDefaultGravity() {
        // 엔진 출력만큼 중력을 상쇄
        float enginePower = getEnginePower();
        // Power 1 cancels gravity entirely; 0.5 halves it.
        return (1f - enginePower) * super.getDefaultGravity();
    }

    /** 전진력 누적값 */
    private float forwardSpool;

    public PoweredGyrodyneEntity(EntityType<? extends AircraftEntity> type, Level world) {
        super(type, world, true);
    }

    @Override
    protected void updateController() {
        super.updateController();
        // Re-applied every update, so the engine target is held at maximum whenever the pilot is
        // allowed to run it.
        if (canTurnOnEngine(getControllingPassenger())) {
            setEngineTarget(1);
        }
        float enginePower = getEnginePower();

        // 수직력: enginePower에 비례
        double verticalSpeed = enginePower * getProperties().get(VehicleStat.VERTICAL_SPEED) * pressingInterpolatedY.getSmooth();

        // 동력 전진비행: enginePower의 제곱에 비례
        float targetForward = pressingInterpolatedZ.getSmooth();
        // Reverse input is cut to 40% before spooling.
        if (targetForward < 0) targetForward *= REVERSE;
        // Moves 2% of the gap per update, so forward force builds and fades gradually.
        forwardSpool += (targetForward - forwardSpool) * SPOOL_RATE;
        // Squared, so half power gives a quarter of the force.
        float forwardForce = enginePower * enginePower * getProperties().get(VehicleStat.ENGINE_SPEED) * forwardSpool;

        Vector3f forward = getForwardDirection().mul(forwardForce);
        // Added on top of the velocity already set by super.updateController().
        setDeltaMovement(getDeltaMovement().add(forward.x(), verticalSpeed + forward.y(), forward.z()));
    }
}

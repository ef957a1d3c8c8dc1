package kr.selvator.iaindustries.entity;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.BambooHopperEntity;

import kr.selvator.iaindustries.IAIndustries;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 펠리컨 — 수상 비행정. 수면 거동은 밤부 호퍼 계열.
 * 후방 추진기는 물에 닿아 있을 때만 가동된다.
 * <ul>
 *   <li>수면 위에서는 중력을 낮춰 미끄러지듯 활주</li>
 *   <li>급상승(PULL_UP) 중에는 활주 판정 해제</li>
 *   <li>공중에서는 선회·피치 변화를 AIR_YAW / AIR_PITCH 비율로 감쇠</li>
 *   <li>연료 소모: 추진기 정지 시 0.6배</li>
 * </ul>
 */
public class PelicanEntity extends BambooHopperEntity {
    // 해상 추진
    public static final double WATER_THRUST = 0.035;
    /**
     * In blocks per second, so tick speeds are multiplied by 20 before comparing.
     */
    public static final double WATER_MAX_SPEED = 19.0;   // 블록/초
    /**
     * Full rain plus full thunder gives (1 + 1) × 1.5 = 3, raising the cap to 22.
     */
    public static final double STORM_SPEED = 1.5;        // (rainLevel + thunderLevel) × 가산

    // 추진기 정지 시 연료 소모 배율
    public static final float AIR_FUEL = 0.6f;

    // 급상승 판정 기준 (전후 입력)
    public static final float PULL_UP = -0.35f;

    // 공중 자세 변화 보간 계수 (1.0 = 감쇠 없음)
    public static final float AIR_YAW = 0.55f;
    public static final float AIR_PITCH = 0.75f;

    // 이 높이(블록)만큼 아래까지 액체가 있으면 수면 위로 판정
    public static final int SKIM_HEIGHT = 2;
    /**
     * Set at the start of each tick, before super.tick(), so gravity and controller code read this
     * tick's value.
     */
    private boolean overWater;

    /** 후방 추진기 출력. */
    public float rearPower;
    /**
     * Client-only animation angle, wrapped by 1000 to keep float precision.
     */
    public float rearRotation;
    public float prevRearRotation;

    public PelicanEntity(EntityType<? extends AircraftEntity> type, Level world) {
        super(type, world);
    }

    @Override
    public Item asItem() {
        return IAIndustries.PELICAN_ITEM.get();
    }

    @Override
    public double getZoom() {
        return 10; // 대형 기체
    }

    private boolean checkOverWater() {
        // Otherwise scans the own block plus SKIM_HEIGHT blocks below, three blocks in all.
        if (wasTouchingWater) return true; // 이미 액체 중 → 확정
        var pos = blockPosition();
        for (int i = 0; i <= SKIM_HEIGHT; i++) {
            if (!level().getFluidState(pos.below(i)).isEmpty()) return true;
        }
        return false;
    }

    public boolean isPullingUp() {
        // Forward input is negative when pulling back; below -0.35 counts as a climb.
        return pressingInterpolatedZ.getSmooth() < PULL_UP;
    }

    /** 물 위를 미끄러지는 중 — 수면 위이고 급상승 중이 아님. */
    public boolean isSkimming() {
        return overWater && !isPullingUp();
    }

    @Override
    protected double getDefaultGravity() {
        // Negative base gravity passes through untouched; skimming replaces only non-negative
        // values.
        double g = super.getDefaultGravity();
        // 활주 중에는 중력을 낮춘다.
        if (g >= 0 && isSkimming()) return 0.04;
        return g;
    }

    // 공중에서는 super.updateController()가 만든 자세 변화를 일부만 반영한다.
    @Override
    protected void updateController() {
        // Captured before super so only this tick's change is scaled, e.g. a 10° yaw turn becomes
        // 5.5°.
        var oldYaw = this.getYRot();
        var oldPitch = this.getXRot();
        super.updateController();
        if (!overWater && !onGround()) {
            this.setYRot(oldYaw + (this.getYRot() - oldYaw) * AIR_YAW);
            this.setXRot(oldPitch + (this.getXRot() - oldPitch) * AIR_PITCH);
        }
    }

    /** 추진기 출력에 따라 AIR_FUEL ~ 1.0배 */
    @Override
    public float getFuelConsumption() {
        // rearPower 0 gives 0.6×, 0.5 gives 0.8×, 1 gives 1.0×.
        return super.getFuelConsumption() * (AIR_FUEL + (1 - AIR_FUEL) * rearPower);
    }

    @Override
    public void tick() {
        this.overWater = checkOverWater();
        super.tick();

        // 후방 추진기: 엔진이 켜져 있고 물에 닿아 있을 때만
        float enginePower = getEnginePower();
        // Below 0.05 the target stays 0, so an idling engine does not spin the propeller.
        float target = (wasTouchingWater && enginePower > 0.05f) ? enginePower : 0;
        // Eases 8% of the gap per tick instead of jumping.
        rearPower += (target - rearPower) * 0.08f;
        if (level().isClientSide) {
            // Wrapped before prevRearRotation is copied so both values stay on the same side of
            // the wrap.
            if (rearRotation > 1000f) {
                rearRotation -= 1000;
            }
            prevRearRotation = rearRotation;
            rearRotation += rearPower;
        }

        // 속도 보정은 로컬에서 조종 중일 때만
        if (getControllingPassenger() == null || !isControlledByLocalInstance()) return;

        var vel = this.getDeltaMovement();
        // 활주 중 상승 속도 절반으로 감쇠
        if (isSkimming() && vel.y > 0) {
            vel = new Vec3(vel.x, vel.y * 0.5d, vel.z);
        }

        // 물 위 추진: 최고 속도에 가까워질수록 추력을 줄인다.
        if (rearPower >= 0.01f && wasTouchingWater) {
            var fwd = getForwardDirection();
            double speedAlong = vel.x * fwd.x() + vel.z * fwd.z();
            // Backward motion counts as 0, so reversing still gets full taper.
            double forwardSpeed = Math.max(0, speedAlong) * 20.0; // 블록/초
            double maxSpeed = WATER_MAX_SPEED
                    + (level().getRainLevel(1) + level().getThunderLevel(1)) * STORM_SPEED;
            // Full thrust until the last 25% of the cap, e.g. at 90% of max speed the taper is
            // 0.4, and at the cap it is 0.
            double taper = Mth.clamp((1.0 - forwardSpeed / maxSpeed) / 0.25, 0, 1);
            // Squared, so half rear power gives a quarter of the thrust.
            double thrust = WATER_THRUST * rearPower * rearPower * taper;
            vel = vel.add(fwd.x() * thrust, 0, fwd.z() * thrust);
        }
        this.setDeltaMovement(vel);
    }
}

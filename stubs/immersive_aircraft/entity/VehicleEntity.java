// Stand-in for Immersive Aircraft's VehicleEntity: pilot input, engine, stats, and a controller run where the vehicle is controlled.
package immersive_aircraft.entity;

import java.util.EnumMap;
import java.util.Map;

import immersive_aircraft.item.upgrade.VehicleStat;
import immersive_aircraft.util.InterpolatedFloat;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import org.joml.Vector3f;

public abstract class VehicleEntity extends Entity {
    public final InterpolatedFloat pressingInterpolatedX = new InterpolatedFloat();
    public final InterpolatedFloat pressingInterpolatedY = new InterpolatedFloat();
    public final InterpolatedFloat pressingInterpolatedZ = new InterpolatedFloat();
    private float inputX;
    private float inputY;
    private float inputZ;
    private float engineTarget;
    private float enginePower;
    private final Map<VehicleStat, Float> properties = new EnumMap<>(VehicleStat.class);

    protected VehicleEntity(EntityType<? extends VehicleEntity> type, Level level) {
        super(type, level);
        for (VehicleStat stat : VehicleStat.values()) properties.put(stat, stat.base);
    }

    public abstract Item asItem();

    /** The pilot's keys, each from -1 to 1: x turns left, y climbs, z goes forward. */
    public void setInputs(float x, float y, float z) {
        inputX = x;
        inputY = y;
        inputZ = z;
    }

    public boolean canTurnOnEngine(Entity pilot) {
        return pilot instanceof Player;
    }

    public float getEngineTarget() {
        return engineTarget;
    }

    public void setEngineTarget(float engineTarget) {
        this.engineTarget = engineTarget;
    }

    public float getEnginePower() {
        return enginePower;
    }

    /** Fuel used per tick; none with the engine off. */
    public float getFuelConsumption() {
        return engineTarget;
    }

    public Map<VehicleStat, Float> getProperties() {
        return properties;
    }

    /** A new unit vector along yaw and pitch on each call. */
    public Vector3f getForwardDirection() {
        double yaw = Math.toRadians(getYRot());
        double pitch = Math.toRadians(getXRot());
        return new Vector3f((float) (-Math.sin(yaw) * Math.cos(pitch)), (float) -Math.sin(pitch), (float) (Math.cos(yaw) * Math.cos(pitch)));
    }

    /** Turns by the pilot's input: 5 degrees of yaw and 2 of pitch per tick at full input. */
    protected void updateController() {
        setYRot(getYRot() - pressingInterpolatedX.getSmooth() * 5);
        setXRot(getXRot() + pressingInterpolatedZ.getSmooth() * 2);
    }

    @Override
    public void tick() {
        pressingInterpolatedX.update(inputX);
        pressingInterpolatedY.update(inputY);
        pressingInterpolatedZ.update(inputZ);
        enginePower += (engineTarget - enginePower) * 0.1f;
        if (isControlledByLocalInstance()) updateController();
        super.tick();
    }
}

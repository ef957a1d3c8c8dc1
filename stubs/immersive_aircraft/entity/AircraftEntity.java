// Stand-in for Immersive Aircraft's AircraftEntity: an aircraft with its camera zoom and a gravity of its own.
package immersive_aircraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AircraftEntity extends VehicleEntity {
    protected AircraftEntity(EntityType<? extends AircraftEntity> type, Level level) {
        super(type, level);
    }

    public abstract double getZoom();

    @Override
    protected double getDefaultGravity() {
        return 0.08;
    }
}

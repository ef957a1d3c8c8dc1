// Stand-in for Immersive Aircraft's BiplaneEntity: the biplane base; its flight is the aircraft's.
package immersive_aircraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class BiplaneEntity extends AircraftEntity {
    protected BiplaneEntity(EntityType<? extends AircraftEntity> type, Level level) {
        super(type, level);
    }
}

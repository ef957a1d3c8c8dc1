// Stand-in for Immersive Aircraft's QuadrocopterEntity: the quadrocopter base; its flight is the aircraft's.
package immersive_aircraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class QuadrocopterEntity extends AircraftEntity {
    protected QuadrocopterEntity(EntityType<? extends AircraftEntity> type, Level level) {
        super(type, level);
    }
}

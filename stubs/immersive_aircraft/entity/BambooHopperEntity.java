// Stand-in for Immersive Aircraft's BambooHopperEntity: the bamboo hopper base; its flight is the aircraft's.
package immersive_aircraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class BambooHopperEntity extends AircraftEntity {
    protected BambooHopperEntity(EntityType<? extends AircraftEntity> type, Level level) {
        super(type, level);
    }
}

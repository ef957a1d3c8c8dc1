// Stand-in for Immersive Aircraft's Rotorcraft: the rotor-lifted base; its flight is the aircraft's.
package immersive_aircraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Rotorcraft extends AircraftEntity {
    /** The flag keeps the constructor's form; this stand-in does not read it. */
    protected Rotorcraft(EntityType<? extends AircraftEntity> type, Level level, boolean flag) {
        super(type, level);
    }
}

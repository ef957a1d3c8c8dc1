// Stand-in for Immersive Aircraft's AircraftItem: places the aircraft that its factory builds.
package immersive_aircraft.item;

import java.util.function.Function;

import immersive_aircraft.entity.VehicleEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class AircraftItem extends Item {
    private final Function<Level, ? extends VehicleEntity> factory;

    public AircraftItem(Properties properties, Function<Level, ? extends VehicleEntity> factory) {
        super(properties);
        this.factory = factory;
    }

    /** What using the item on a block does: the new aircraft joins the level at that spot. */
    public VehicleEntity place(Level level, double x, double y, double z) {
        VehicleEntity vehicle = factory.apply(level);
        vehicle.setPos(x, y, z);
        level.addFreshEntity(vehicle);
        return vehicle;
    }
}

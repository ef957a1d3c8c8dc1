// Stand-in for Immersive Aircraft's VehicleStat: the stats this mod reads, with their base values.
package immersive_aircraft.item.upgrade;

public enum VehicleStat {
    VERTICAL_SPEED(0.04f), ENGINE_SPEED(0.05f);

    public final float base;

    VehicleStat(float base) {
        this.base = base;
    }
}

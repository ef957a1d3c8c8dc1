// Stand-in for Immersive Aircraft's Weapon: a weapon mounted on a vehicle.
package immersive_aircraft.entity.weapon;

public class Weapon {
}

// Stand-in for Immersive Aircraft's Config: the configured rotary cannon damage.
package immersive_aircraft.config;

public class Config {
    private static final Config INSTANCE = new Config();
    public float rotaryCannonDamage = 4.0f;

    public static Config getInstance() {
        return INSTANCE;
    }
}

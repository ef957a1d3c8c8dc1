// Stand-in for Immersive Aircraft's smoothed input: it closes a quarter of the gap to the raw input each tick.
package immersive_aircraft.util;

public class InterpolatedFloat {
    private float smooth;

    public void update(float value) {
        smooth += (value - smooth) * 0.25f;
    }

    public float getSmooth() {
        return smooth;
    }
}

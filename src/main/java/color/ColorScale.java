package color;

/**
 * Maps a heat-map value in [min, max] to a colour: dark blue through green to yellow, or (enabled
 * false) dark blue through purple to red. Values outside the range take the end colours.
 */
public class ColorScale {
    static final int[] UP = {0xFF0B1A3A, 0xFF1E6FD9, 0xFF16C784, 0xFFF0D90B};
    static final int[] DOWN = {0xFF0B1A3A, 0xFF6A3FB0, 0xFFD0407A, 0xFFEA3943};

    private final double min;
    private final double max;
    private final int[] stops;

    public ColorScale(double min, double max, boolean enabled) {
        this.min = min;
        this.max = max;
        this.stops = enabled ? UP : DOWN;
    }

    public int getColor(double value) {
        double t = max > min ? (value - min) / (max - min) : 0;
        return colorAt(stops, t);
    }

    /** The colour at t (0..1) along the stops. */
    public static int colorAt(int[] stops, double t) {
        t = Math.max(0, Math.min(1, t));
        double pos = t * (stops.length - 1);
        int i = Math.min((int) pos, stops.length - 2);
        double f = pos - i;
        int a = stops[i], b = stops[i + 1];
        int r = (int) (((a >> 16) & 0xFF) * (1 - f) + ((b >> 16) & 0xFF) * f);
        int g = (int) (((a >> 8) & 0xFF) * (1 - f) + ((b >> 8) & 0xFF) * f);
        int bl = (int) ((a & 0xFF) * (1 - f) + (b & 0xFF) * f);
        return 0xFF000000 | (r << 16) | (g << 8) | bl;
    }

    public static int[] stops(boolean enabled) {
        return enabled ? UP : DOWN;
    }
}

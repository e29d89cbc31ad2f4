package treemaplib;

/**
 * The rectangle a layout fills: left, top, width and height in pixels.
 */
public class Bounds {
    public final double x;
    public final double y;
    public final double w;
    public final double h;

    public Bounds(double x, double y, double w, double h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}

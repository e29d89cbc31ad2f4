package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsNetLongs {
    float getNetLongsOpen();
    float getNetLongsHigh();
    float getNetLongsLow();
    float getNetLongsClose();
}

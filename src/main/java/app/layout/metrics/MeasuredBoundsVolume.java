package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsVolume {
    float getOpen();
    float getClose();
    float getVolume();
    float getVolumeMa5();
    float getVolumeMa10();
}

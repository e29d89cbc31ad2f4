package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsNetShorts {
    float getNetShortsOpen();
    float getNetShortsHigh();
    float getNetShortsLow();
    float getNetShortsClose();
}

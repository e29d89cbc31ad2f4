package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsF {
    float getNetShortsOpen();
    float getNetShortsHigh();
    float getNetShortsLow();
    float getNetShortsClose();
}

package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsNetDelta {
    float getNetDeltaOpen();
    float getNetDeltaHigh();
    float getNetDeltaLow();
    float getNetDeltaClose();
}

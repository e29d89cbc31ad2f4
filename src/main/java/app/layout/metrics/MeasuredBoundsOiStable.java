package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsOiStable {
    float getOiStableOpen();
    float getOiStableHigh();
    float getOiStableLow();
    float getOiStableClose();
}

package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsOpenInterest {
    float getOpenInterestOpen();
    float getOpenInterestHigh();
    float getOpenInterestLow();
    float getOpenInterestClose();
}

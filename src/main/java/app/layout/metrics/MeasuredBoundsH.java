package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsH {
    float getOiCoinOpen();
    float getOiCoinHigh();
    float getOiCoinLow();
    float getOiCoinClose();
}

package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsOiCoin {
    float getOiCoinOpen();
    float getOiCoinHigh();
    float getOiCoinLow();
    float getOiCoinClose();
}

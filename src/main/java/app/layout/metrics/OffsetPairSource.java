/*
 * Declares float getters for the long and short liquidation values.
 */
package app.layout.metrics;

public interface OffsetPairSource {
    float getLongLiquidation();
    float getShortLiquidation();
}

package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsLiquidation {
    float getOrderbookLiqValue();
    float getOrderbookLiqUnitFlag();
}

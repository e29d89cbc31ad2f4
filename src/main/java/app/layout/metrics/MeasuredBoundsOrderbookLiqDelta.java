package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsOrderbookLiqDelta {
    float getOrderbookLiqDelta();
    float getOrderbookLiqDeltaUnit();
}

/*
 * Declares three float getters for AggSpotTaker buy, sell and unit values.
 */
package app.layout.metrics;

public interface PaddingSource {
    float getAggSpotTakerBuy();
    float getAggSpotTakerSell();
    float getAggSpotTakerUnit();
}

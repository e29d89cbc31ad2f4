/*
 * Declares float getters for taker buy, taker sell and a unit flag.
 */
package app.layout.metrics;

public interface SizeSource {
    float getTakerBuy();
    float getTakerSell();
    float getTakerUnitFlag();
}

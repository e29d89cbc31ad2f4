/*
 * Declares two float getters, getSpotOrderbookLiq and getSpotOrderbookLiqUnit.
 */
package app.layout.metrics;

public interface IndexSource {
    float getSpotOrderbookLiq();
    float getSpotOrderbookLiqUnit();
}

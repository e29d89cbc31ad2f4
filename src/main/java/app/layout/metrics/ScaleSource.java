/*
 * Declares float getters for the spot cumulative value and its unit.
 */
package app.layout.metrics;

public interface ScaleSource {
    float getSpotCumulative();
    float getSpotCumulativeUnit();
}

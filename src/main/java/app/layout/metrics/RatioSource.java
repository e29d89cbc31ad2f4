/*
 * Declares float getters for AggSpotVolume and its unit, both as float.
 */
package app.layout.metrics;

public interface RatioSource {
    float getAggSpotVolume();
    float getAggSpotVolumeUnit();
}

/*
 * Declares a single float getter, getAggOpenInterestKline.
 */
package app.layout.metrics;

public interface ElevationSource {
    float getAggOpenInterestKline();
}

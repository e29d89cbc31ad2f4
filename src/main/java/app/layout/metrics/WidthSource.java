/*
 * Declares a single float getter that returns the futures-to-spot volume ratio.
 */
package app.layout.metrics;

public interface WidthSource {
    float getFuturesSpotVolumeRatio();
}

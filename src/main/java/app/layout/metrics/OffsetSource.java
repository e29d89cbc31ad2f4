/*
 * Declares float getters for futures volume and its unit, both float.
 */
package app.layout.metrics;

public interface OffsetSource {
    float getFuturesVolume();
    float getFuturesVolumeUnit();
}

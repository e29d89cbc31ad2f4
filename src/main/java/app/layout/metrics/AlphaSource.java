/*
 * Declares two float getters, one for buy volume and one for sell volume.
 */
package app.layout.metrics;

public interface AlphaSource {
    float getBuyVolume();
    float getSellVolume();
}

/*
 * Declares float getters for north, west, south, east and center values.
 */
package app.layout.metrics;

public interface CompassSource {
    float getNorth();
    float getWest();
    float getSouth();
    float getEast();
    float getCenter();
}

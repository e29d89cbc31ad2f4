/*
 * Declares float getters for the minimum and maximum X and Y.
 */
package app.layout.metrics;

public interface MinMaxSource {
    float getMinX();
    float getMaxX();
    float getMinY();
    float getMaxY();
}

/*
 * Declares float getters for the midpoint X, Y and Z coordinates.
 */
package app.layout.metrics;

public interface MidpointSource {
    float getMidX();
    float getMidY();
    float getMidZ();
}

/*
 * Declares float getters for the X, Y, Z and W direction components.
 */
package app.layout.metrics;

public interface DirectionSource {
    float getDirectionX();
    float getDirectionY();
    float getDirectionZ();
    float getDirectionW();
}

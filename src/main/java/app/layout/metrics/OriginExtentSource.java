/*
 * Declares float getters for the origin and extent along X and Y.
 */
package app.layout.metrics;

public interface OriginExtentSource {
    float getOriginX();
    float getOriginY();
    float getExtentX();
    float getExtentY();
}

/*
 * Declares float getters for the vector X, Y, Z and W components.
 */
package app.layout.metrics;

public interface VectorSource {
    float getVectorX();
    float getVectorY();
    float getVectorZ();
    float getVectorW();
}

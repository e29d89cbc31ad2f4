/*
 * Declares float getters for the left, right, top and bottom bounds.
 */
package app.layout.metrics;

public interface BoundSource {
    float getLeftBound();
    float getRightBound();
    float getTopBound();
    float getBottomBound();
}

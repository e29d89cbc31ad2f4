/*
 * Declares float getters for a rectangle's X, Y, width and height.
 */
package app.layout.metrics;

public interface RectSource {
    float getRectX();
    float getRectY();
    float getRectWidth();
    float getRectHeight();
}

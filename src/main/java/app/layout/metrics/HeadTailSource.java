/*
 * Declares float getters for the head and tail X and Y coordinates.
 */
package app.layout.metrics;

public interface HeadTailSource {
    float getHeadX();
    float getHeadY();
    float getTailX();
    float getTailY();
}

/*
 * Declares float getters for the top, bottom and left edges.
 */
package app.layout.metrics;

public interface EdgeSource {
    float getTop();
    float getBottom();
    float getLeft();
}
